// Stand-in for the live video hosts (no player or pusher is rebuilt): the player that shows a live or
// recorded stream, and the pusher that sends the camera's picture to a live room. A plain TextView that
// shows which stream it would play or push, and in which direction.
package standin.live;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class LiveVideoView extends TextView {

    public LiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(String url) {
        setText("播放 " + url);
    }

    public void push(String url, boolean landscape) {
        setText("推流 " + url + (landscape ? "（横屏）" : "（竖屏）"));
    }

    public void stop() {
        setText("已停止");
    }
}
