/*
 * Lists three genders, ticks the one whose code was passed in, and returns the tapped one's code
 * with RESULT_OK.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.UserInfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;

/**
 * Picks a gender (1 男, 2 女, 3 保密; extra "sexCode" marks the current one) and returns it as
 * "sexCode".
 */
public class EditGenderActivity extends MinePageActivity {
    private static final String[] NAMES = {"男", "女", "保密"};
    private final TextView[] mRows = new TextView[NAMES.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("性别");
        int sexCode = getIntent().getIntExtra("sexCode", 0);
        for (int i = 0; i < NAMES.length; i++) {
            // The code is the index plus 1: sexCode 2 gives "女  ✓". A missing extra reads as 0, so
            // no row is ticked.
            mRows[i] = addRow(NAMES[i] + (sexCode == i + 1 ? "  ✓" : ""));
            mRows[i].setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < mRows.length; i++) {
            if (v == mRows[i]) {
                // Tapping the third row, index 2, returns sexCode 3 and closes the page. A click
                // on any other view falls through to the base class.
                setResult(RESULT_OK, new Intent().putExtra("sexCode", i + 1));
                finish();
                return;
            }
        }
        super.onClick(v);
    }
}
