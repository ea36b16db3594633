package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;

/**
 * One row of an options list: its title (attribute "title") and a badge with a count, shown only
 * when the count is above zero.
 */
public class OptionItemView extends LinearLayout {
    private final TextView badgeTextView;

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.option_item_view, this, true);
        badgeTextView = findViewById(R.id.badgeTextView);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionItemView);
        ((TextView) findViewById(R.id.titleTextView)).setText(a.getString(R.styleable.OptionItemView_title));
        a.recycle();
    }

    public void setBadgeCount(int count) {
        badgeTextView.setText(String.valueOf(count));
        badgeTextView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
