/*
 * Tracks which quote page the ViewPager shows. It updates QoutsFrameActivity's current position,
 * selected text and selected image path, and rebinds the copy and save buttons to that page. Text
 * and path come from quoteItems, which pairs each quote's HTML text (key) with its image path
 * (value). The save button uses fileNames at the same index. Other listeners, such as the frame
 * and text-style buttons, read selectedText and selectedPath.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.toast.CustomToast;

import com.norvadex.socailmediapost.Activitys.QoutsFrameActivity;
import com.norvadex.socailmediapost.R;

public
class QoutsPageChangeListener implements ViewPager.OnPageChangeListener {
    public final QoutsFrameActivity activity;

    public QoutsPageChangeListener(QoutsFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // onPageScrolled fires many times during a swipe. Its position is the leftmost visible
        // page, so the selection stays on the old page until the next page fully settles.
        activity.currentPosition = position;
        activity.selectedText = activity.quoteItems.get(position).key;
        activity.selectedPath = activity.quoteItems.get(position).value;

        // A new listener replaces the old one on each call, capturing this call's position.
        activity.copyTextLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String copiedText;
                // The API 24 (N) form takes a mode flag. Older devices parse the text with the
                // single-argument form, turn it into a String and parse that a second time.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    copiedText = String.valueOf(Html.fromHtml(
                            activity.quoteItems.get(position).key,
                            Html.FROM_HTML_MODE_COMPACT));
                } else {
                    copiedText = String.valueOf(Html.fromHtml(
                            String.valueOf(Html.fromHtml(activity.quoteItems.get(position).key))));
                }

                ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets the plain text with tags removed, not the raw HTML.
                ClipData clip = ClipData.newPlainText("Copy text", copiedText);
                clipboard.setPrimaryClip(clip);

                CustomToast.Builder builder = new CustomToast.Builder(activity);
                builder.message = "Text Copied";
                builder.backgroundColor = Color.parseColor("#E4D49A");
                builder.textColor = Color.parseColor("#46291A");
                builder.iconStartRes = R.drawable.ic_copy;
                builder.gravity = Gravity.CENTER;
                // The toast's fields are set before show() is called.
                builder.show();
            }
        });

        activity.saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs storage permission. Without it, the activity asks for permission
                // and nothing is saved on this tap.
                if (QoutsFrameActivity.isStoragePermissionGranted(activity)) {
                    // fileNames must line up index by index with quoteItems.
                    activity.saveLayoutAsImage(activity.fileNames.get(position));
                } else {
                    Log.e("not have permission", "poprewogkfmgbfb");
                    activity.requestStoragePermission();
                }
            }
        });
    }

    @Override
    public void onPageSelected(int position) { }

    @SuppressLint("LongLogTag")
    @Override
    public void onPageScrollStateChanged(int state) { }
}
