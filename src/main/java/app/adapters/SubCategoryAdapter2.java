/*
 * RecyclerView adapter that shows each ValueItem's value as rendered HTML in one row of
 * subcat_data_list_item. Every bound row gets a SubCatOpenClickListener holding this adapter and
 * the row position. onCreateViewHolder only creates SubCategoryViewHolder, which is why the cast
 * in onBindViewHolder holds.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvadex.socailmediapost.R;

import java.util.ArrayList;

import app.data.ValueItem;

public class SubCategoryAdapter2 extends RecyclerView.Adapter {

    public Context context;
    /**
     * The initial empty list is replaced by the list given to the constructor.
     */
    public ArrayList<ValueItem> items = new ArrayList<>();

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;

        public SubCategoryViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text);

        }


    }

    public SubCategoryAdapter2(Context context, ArrayList<ValueItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @SuppressLint("LongLogTag")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SubCategoryViewHolder subCategoryViewHolder = (SubCategoryViewHolder) holder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // On API 24 and later, these flags make paragraphs, headings, lists, list items, divs
            // and blockquotes each end with a single line break instead of the default spacing.
            subCategoryViewHolder.textView.setText(Html.fromHtml(items.get(position).getValue(), Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING |Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST |Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | Html.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE));

        } else {
            subCategoryViewHolder.textView.setText(Html.fromHtml(items.get(position).getValue()));
        }

        // A fresh listener is attached on every bind, so a recycled row always carries its current
        // position.
        subCategoryViewHolder.itemView.setOnClickListener(new SubCatOpenClickListener(this,position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubCategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.subcat_data_list_item, parent, false));
    }
}
