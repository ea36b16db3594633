package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tag of a card: its name, then its value in the tag's colour (the default text colour when
 * the colour is missing or unreadable).
 */
public class StatusTagView extends LinearLayout {
    private final TextView titleView;
    private final TextView valueView;

    public StatusTagView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        titleView = new TextView(context);
        valueView = new TextView(context);
        addView(titleView);
        addView(valueView);
    }

    public void setTitle(String title) {
        titleView.setText(title + "：");
    }

    public void setValueAndColor(String value, String color) {
        valueView.setText(value);
        try {
            valueView.setTextColor(Color.parseColor(color));
        } catch (RuntimeException ignored) {
            // no readable colour: the default text colour stays
        }
    }
}
