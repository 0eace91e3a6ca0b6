/*
 * RecyclerView adapter that shows each item of an array as one text row, using the item's
 * toString(). getItemCount and getItem treat a null item list as empty, and getItem returns null
 * for positions outside the list. A click on any row is passed to the single registered listener
 * as that row's current layout position.
 */
package la.syverex.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syverex.la.kernal.resources.ResourceIds;

import java.util.Arrays;
import java.util.List;

public class ListAdapter2<T> extends RecyclerView.Adapter<ListAdapter2.ViewHolder> {

    public interface ItemClickListener{
        void onItemClick(int pos);
    }


    private List<T> items;

    private ItemClickListener clickListener;

    public ListAdapter2(){

    }

    /**
     * Arrays.asList gives a fixed-size list backed by the caller's array, so later writes to that
     * array show through. A call with no arguments gives an empty list; only an explicit null
     * array sets items to null.
     */
    public void setItems(T... data){
        if(data!=null)
            this.items = Arrays.asList(data);
        else
            this.items = null;
    }


    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row's root layout parameters from the XML are not
        // applied against the RecyclerView.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.LayoutIds.dialog_simple_list_item, null);
        final  ViewHolder holder =  new ViewHolder(inflate);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the holder is created, so
                // it stays correct after the holder is rebound to another row.
                int pos = holder.getLayoutPosition();
                if(clickListener!=null){
                    clickListener.onItemClick(pos);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T content = getItem(position);

        if(content!=null) {
            holder.textView.setText(content.toString());
        }
    }

    @Override
    public int getItemCount() {
        if(this.items!=null) return items.size();
        return 0;
    }

    public T getItem(int pos){
        if(items!=null && pos>=0 &&  pos<items.size())
            return this.items.get(pos);
        return null;
    }

    public void setOnItemClickListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(ResourceIds.TagIds.text1);
        }
    }
}
