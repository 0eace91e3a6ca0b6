/*
 * Bottom-anchored, full-width dialog fragment that lists a Builder's items as text rows and
 * reports the chosen position, or a cancel, to an ItemSelectListener. The Builder is stored in the
 * fragment arguments under "bid" and read in both onCreate and onCreateDialog. Rows come from
 * ListAdapter2, whose clicks call back into onItemClick here. The listener comes from setListener,
 * else the parent fragment, else the activity, and is cached once found. Selecting an item only
 * reports it; nothing here dismisses the dialog.
 */
package la.syverex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.syverex.la.kernal.resources.ResourceIds;
import la.syverex.ui.adapter.ListAdapter2;

import java.io.Serializable;

public class ListBottomDialog<T> extends DialogFragment implements ListAdapter2.ItemClickListener {


    private ItemSelectListener listener;

    private View topView;
    private TextView titleView;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getBuilder returns null when the arguments were never set, so this fragment has to come
        // from Builder.build().
        Builder bb = getBuilder();

        GravityDialog.Builder builder = new GravityDialog.Builder();

        builder.animation(ResourceIds.AnimIds.PopupBottomAnim);

        builder.gravity(Gravity.BOTTOM);
        builder.dialogView(createView(bb));
        // Dims the window behind the dialog to 60 percent.
        builder.dimAmount(0.6f);
        // -1 and -2 are the ViewGroup.LayoutParams values MATCH_PARENT and WRAP_CONTENT: full
        // width, and a height that fits the list.
        builder.layoutWidth(-1);
        builder.layoutHeight(-2);
        boolean cancelAble = bb.cancelAble;
        builder.cancelable(bb.cancelAble);
        // The single cancelAble flag controls both back-press cancel and cancel on an outside
        // touch.
        builder.cancelOnTouchOutside(bb.cancelAble);

        GravityDialog dialog = builder.build(getContext());

        // With this fragment as cancel listener, a cancel runs onCancel, which reports
        // onDismissed.
        if(cancelAble){
            dialog.setOnCancelListener(this);
        }

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Builder builder = getBuilder();
        // Unless retain was requested, a fragment restored from saved state is closed at once.
        // setShowsDialog(false) stops a dialog from being shown, and the fragment is removed
        // without a state-loss check.
        if(!builder.retain) {
            if (savedInstanceState != null) {
                setShowsDialog(false);
                dismissAllowingStateLoss();
            }
        }
    }

    private Builder getBuilder(){
        Bundle arguments = getArguments();
        if (arguments != null){
            return (Builder) arguments.getSerializable("bid");
        }
        return null;
    }

    /**
     * Serializable so it fits in the fragment arguments. Saving those arguments therefore also
     * needs every element of datas to be serializable.
     */
    public static class Builder<T> implements Serializable{
        private String title;
        private boolean cancelAble;
        private T[] datas;
        /**
         * Package-private; onCreate reads it to decide whether a restored fragment stays open.
         */
        boolean retain;


        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public Builder setListContent(T... strings) {
            this.datas = strings;
            return this;
        }

        public Builder setRetain(boolean retain) {
            this.retain = retain;
            return this;
        }

        public ListBottomDialog build(){
            ListBottomDialog listBottomDialog = new ListBottomDialog();
            listBottomDialog.putBuilder(this);
            return listBottomDialog;
        }
    }

    /**
     * Merges into any existing arguments instead of replacing them, so keys set earlier are kept.
     */
    protected void putBuilder(Builder builder){
        Bundle arguments = getArguments();
        if (arguments==null){
            arguments = new Bundle();
        }

        arguments.putSerializable("bid",builder);

        setArguments(arguments);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        ItemSelectListener l = findListener();
        if (l != null) {
            l.onDismissed(this);
        }
    }

    private View createView(Builder builder) {
        Context context = getContext();

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(ResourceIds.LayoutIds.popup_common_list, null, false);

        RecyclerView listView = view.findViewById(ResourceIds.TagIds.popup_list_view);
        topView = view.findViewById(ResourceIds.TagIds.top);
        titleView = view.findViewById(ResourceIds.TagIds.title);

        // The header is shown only for a non-empty title; otherwise topView keeps the visibility
        // the layout gives it.
        if (!TextUtils.isEmpty(builder.title)) {
            topView.setVisibility(View.VISIBLE);
            titleView.setText(builder.title);
        }

        // Rows map one-to-one to builder.datas; a null array gives an empty list.
        RecyclerView.Adapter adapter = createAdapter(builder.datas);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        listView.addItemDecoration(dividerItemDecoration);

        listView.setLayoutManager(new LinearLayoutManager(context));

        listView.setAdapter(adapter);

        return view;
    }

    /**
     * The method's own type parameter T shadows the class's T. Setting this fragment as the click
     * listener routes row clicks back to onItemClick.
     */
    public <T> RecyclerView.Adapter createAdapter(T[] strings) {
        ListAdapter2<T> adapter = new ListAdapter2<>();
        adapter.setItems(strings);
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public void onItemClick(int pos) {
        ItemSelectListener l = findListener();
        if (l != null) {
            l.onItemSelected(this, pos);
        }
    }

    private ItemSelectListener findListener() {
        // The search runs only while no listener is cached. Once a listener is set or found, it is
        // reused without checking the parent or activity again.
        if (listener == null) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment instanceof ItemSelectListener) {
                listener = (ItemSelectListener) parentFragment;
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof ItemSelectListener) {
                    listener = (ItemSelectListener) activity;
                }
            }
        }

        return listener;
    }

    /**
     * An explicit listener wins over the parent fragment and activity, because findListener
     * searches only when this field is null. It is not stored in the arguments, so a recreated
     * fragment falls back to the search.
     */
    public ListBottomDialog setListener(ItemSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ItemSelectListener {
        void onItemSelected(DialogFragment dialog, int pos);

        void onDismissed(DialogFragment dialog);
    }
}
