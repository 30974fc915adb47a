// Stand-in for Android-PickerView 3.x (com.bigkoo.pickerview): lets the caller wire up its own picker layout once it is inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
