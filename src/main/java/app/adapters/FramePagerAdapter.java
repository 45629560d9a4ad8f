/*
 * ViewPager adapter that builds one page per KeyValue. The key is HTML quote text and the value is
 * a background image that Glide loads. Each page gets its own FavoriteTapListener holding the page
 * position. That listener reads items, fills the favorites list and calls insertFavorite to update
 * the shared JSON array. Pages are added to the container in instantiateItem and removed in
 * destroyItem, and the page view itself serves as the key object.
 */
package app.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.KeyValue;
import app.prefs.PrefsStore;

import com.bumptech.glide.Glide;
import com.norvadex.socailmediapost.R;

public class FramePagerAdapter extends PagerAdapter {


    /**
     * Quote texts gathered by FavoriteTapListener for its duplicate check.
     */
    public ArrayList<String> favorites = new ArrayList<>();

    public List<KeyValue> items;
    public Context context;
    public PrefsStore storage;
    /**
     * This field and the view fields below are overwritten by every instantiateItem call, so they
     * refer to the page created most recently, not necessarily the page on screen.
     */
    public KeyValue currentItem;
    public TextView textView;
    public LayoutInflater inflater;
    public RelativeLayout layout;

    public FramePagerAdapter(List<KeyValue> items, Context context) {
        this.items = items;
        this.context = context;
        storage = new PrefsStore(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /**
     * Creates the page for one quote: its HTML text over its background image. A double tap on the
     * page stores the quote as a favourite.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = LayoutInflater.from(context);
        layout = (RelativeLayout) inflater.inflate(R.layout.qouts_page, container, false);
        currentItem = items.get(position);
        textView = layout.findViewById(R.id.pagetext);
        // Html.fromHtml with a flags argument exists only from API 24 (N), so older devices use
        // the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.setText(Html.fromHtml(currentItem.key, Html.FROM_HTML_MODE_COMPACT));
        } else {
            textView.setText(Html.fromHtml(currentItem.key));
        }
        // The value is treated as an image source for Glide, drawn into the page's background
        // view.
        Glide.with(context).load(currentItem.value).into((ImageView) layout.findViewById(R.id.pagebackground));
        layout.setOnTouchListener(new FavoriteTapListener(this, context, position));
        container.addView(layout);
        return layout;
    }

    // shifts the existing entries one place up and puts item at index
    public void insertFavorite(int index, JSONObject item, JSONArray array){

        // Copies each element one slot higher, walking downwards so nothing is overwritten before
        // it has been copied. For example, [a,b] with index 0 gives b to slot 2 and a to slot 1,
        // and then the item goes to slot 0, giving [item,a,b].
        for (int i = array.length(); i > index; i--){
            try {
                array.put(i, array.get(i-1));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        try {
            array.put(index, item);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is represented by its own root view, so identity comparison is enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}
