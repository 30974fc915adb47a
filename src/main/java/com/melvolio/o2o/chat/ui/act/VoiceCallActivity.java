package com.melvolio.o2o.chat.ui.act;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.chat.db.GoodUserEntity;

/**
 * Voice call screen. Extras: "username" (the peer's IM user name), "isComingCall" (true: an
 * incoming call to answer or refuse), "goodUserEntity" (the peer's card, may be absent). There is
 * no audio engine here: the screen keeps the call state and its length, and on hang-up leaves
 * the call notice text in CallActivity.txt.
 */
public class VoiceCallActivity extends CallActivity {
    private TextView tv_status;
    private View btn_call_answer;
    private boolean isComingCall;
    /** Elapsed-realtime when the call was answered; 0 while not connected. */
    private long connectedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_call);
        String username = getIntent().getStringExtra("username");
        isComingCall = getIntent().getBooleanExtra("isComingCall", false);
        GoodUserEntity entity = (GoodUserEntity) getIntent().getSerializableExtra("goodUserEntity");

        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name.setText(entity != null && !TextUtils.isEmpty(entity.getReceiveUserNick()) ? entity.getReceiveUserNick() : username);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_status.setText(isComingCall ? "邀请你" + callName() : "正在等待对方接受邀请…");
        btn_call_answer = findViewById(R.id.btn_call_answer);
        btn_call_answer.setVisibility(isComingCall ? View.VISIBLE : View.GONE);
        btn_call_answer.setOnClickListener(this);
        findViewById(R.id.btn_call_hangup).setOnClickListener(this);
    }

    /** The kind of call shown and written into the notice. */
    protected String callName() {
        return "语音通话";
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_call_answer) {
            connectedAt = SystemClock.elapsedRealtime();
            btn_call_answer.setVisibility(View.GONE);
            tv_status.setText("通话中");
        } else if (id == R.id.btn_call_hangup) {
            finish();
        }
    }

    @Override
    public void finish() {
        if (connectedAt > 0) {
            long seconds = (SystemClock.elapsedRealtime() - connectedAt) / 1000;
            txt = "[" + callName() + "] 通话时长 " + String.format("%02d:%02d", seconds / 60, seconds % 60);
        } else {
            txt = "[" + callName() + "] " + (isComingCall ? "已拒绝" : "已取消");
        }
        super.finish();
    }
}
