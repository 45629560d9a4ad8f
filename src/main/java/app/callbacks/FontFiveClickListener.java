/*
 * Font button handler that loads the tff5 font resource with ResourcesCompat and applies it to the
 * activity's textView, replacing any typeface set by the other font buttons.
 */
package app.callbacks;

import android.graphics.Typeface;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.norvadex.socailmediapost.Activitys.ChangebackgroundActivity;
import com.norvadex.socailmediapost.R;

public class FontFiveClickListener implements View.OnClickListener {
    public final ChangebackgroundActivity activity;

    public FontFiveClickListener(ChangebackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The font is loaded from resources again on each click; nothing caches it between clicks.
        Typeface typeface = ResourcesCompat.getFont(activity, R.font.tff5);
        activity.textView.setTypeface(typeface);
    }
}
