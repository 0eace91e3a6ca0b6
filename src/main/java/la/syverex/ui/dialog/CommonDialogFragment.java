/*
 * Deprecated dialog fragment that shows a title, then either text content or a custom content
 * layout, and one to three buttons whose labels are string resource ids. The Builder collects the
 * settings, checks them in build(), and is stored as a Serializable in the fragment arguments
 * under "bid". onCreateDialog reads the Builder back, inflates and fills the view, sets the width
 * from a theme attribute, and hands construction to GravityDialog.BaseBuilder. Each button carries
 * its label id and index as view tags. A click goes to the parent fragment, else the activity,
 * when one implements DialogButtonListener, and to the listener field only when neither does.
 */
package la.syverex.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syverex.la.kernal.resources.ResourceIds;
import la.syverex.ui.utils.DimenUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

@Deprecated
public class CommonDialogFragment extends DialogFragment {

    private Builder builder;

    private DialogButtonListener listener;

    /**
     * One listener is shared by all buttons. It tells them apart by the tags set in createView,
     * not by the view instance.
     */
    private View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            Integer buttonTextId = (Integer) v.getTag(ResourceIds.TagIds.tag_button_text_res);
            Integer buttonIndex = (Integer) v.getTag(ResourceIds.TagIds.tag_button_index);

            DialogButtonListener foundListener = findListener();

            if (buttonTextId != null){
                if (foundListener != null){
                    foundListener.onButtonClick(CommonDialogFragment.this,buttonTextId,buttonIndex);
                }else{
                    if (listener !=null){
                        listener.onButtonClick(CommonDialogFragment.this,buttonTextId,buttonIndex);
                    }
                }
            }

        }
    };

    /**
     * Merges into any existing arguments instead of replacing them, so other keys already in the
     * arguments stay.
     */
    protected void putBuilder(Builder builder){
        Bundle arguments = getArguments();
        if (arguments==null){
            arguments = new Bundle();
        }

        arguments.putSerializable("bid",builder);

        setArguments(arguments);
    }

    private Builder getBuilder(){
        Bundle arguments = getArguments();

        if (arguments != null){
            return (Builder) arguments.getSerializable("bid");
        }

        return null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Builder is read again from the arguments every time the dialog is created, so a
        // recreated fragment rebuilds the same dialog. This requires that build() created the
        // fragment, since a null builder fails on the next line.
        this.builder = getBuilder();

        builder.dialogView(createView(savedInstanceState));
        // The width comes from a theme attribute resolved against the activity. DimenUtils returns
        // 0 when the theme does not set it.
        int commonDialogWidth = DimenUtils.getDimensionPixelSize(getActivity(),
                ResourceIds.DimenIds.commonDialogWidth);
        builder.layoutWidth(commonDialogWidth);
        GravityDialog dialog = builder.buildDialog(getActivity());

        // Cancelability is set on the fragment rather than the dialog, because DialogFragment
        // applies its own flag to the dialog it shows.
        setCancelable(builder.cancelable);

        return dialog;
    }

    private View createView(Bundle savedInstanceState){
        LayoutInflater inflater = LayoutInflater.from(getActivity());

        View view = inflater.inflate(ResourceIds.LayoutIds.dialog_common,null,false);

        TextView title = view.findViewById(ResourceIds.TagIds.common_dialog_title);
        TextView contentTv = view.findViewById(ResourceIds.TagIds.common_dialog_content);

        TextView button1 = view.findViewById(ResourceIds.TagIds.common_dialog_button_1);
        TextView button2 = view.findViewById(ResourceIds.TagIds.common_dialog_button_2);
        TextView button3 = view.findViewById(ResourceIds.TagIds.common_dialog_button_3);

        // Title precedence: literal text first, then a positive resource id; otherwise the title
        // view is hidden.
        if (builder.title!=null){
            title.setText(builder.title);
        }else{
            if (builder.titleResource>0){
                title.setText(builder.titleResource);
            }else{
                title.setVisibility(View.GONE);
            }
        }

        // Text content is only shown when no custom content layout is set
        if (builder.customContentResource<=0){

            boolean shouldDisplayContent = false;
            if (builder.contentText != null){
                shouldDisplayContent = true;
                contentTv.setText(builder.contentText);
            }else if (builder.contentTextResource > 0){
                shouldDisplayContent = true;
                contentTv.setText(builder.contentTextResource);
            }

            if (shouldDisplayContent){
                contentTv.setGravity(builder.contentTextGravity);
                // setTextAlignment exists only from API 17, so older devices get gravity alone.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
                    contentTv.setTextAlignment(builder.contentTextAlignment);
                }
            }else{
                contentTv.setVisibility(View.GONE);
            }
        }else{
            // The custom layout is inflated with the content view's parent so it gets matching
            // layout params. It is inserted at the content view's index, taking its place in the
            // order. The text view stays in the layout but is hidden.
            ViewGroup contentParent = (ViewGroup) contentTv.getParent();
            View customContent = inflater.inflate(builder.customContentResource, contentParent, false);
            contentParent.addView(customContent, contentParent.indexOfChild(contentTv));
            contentTv.setVisibility(View.GONE);
        }

        // Slots beyond the number of titles are hidden. For example, with buttons(a, b), slot 2 is
        // hidden and slots 0 and 1 get index tags 0 and 1.
        List<TextView> views = Arrays.asList(button1, button2, button3);
        for (int i = 0; i < views.size(); i++) {
            TextView button = views.get(i);

            if (i >= builder.buttonTitles.length){
                button.setVisibility(View.GONE);
            }else{
                button.setText(builder.buttonTitles[i]);
                // The label's resource id is stored, so the listener learns which label was
                // clicked as well as its position.
                button.setTag(ResourceIds.TagIds.tag_button_text_res,builder.buttonTitles[i]);
                button.setTag(ResourceIds.TagIds.tag_button_index,i);
                button.setOnClickListener(buttonClickListener);
            }
        }

        return view;
    }

    private DialogButtonListener findListener() {

        Fragment parentFragment = getParentFragment();

        // The parent fragment is checked before the activity, so a dialog shown from a child
        // fragment reports to that fragment.
        if (parentFragment !=null && parentFragment instanceof DialogButtonListener){
            return (DialogButtonListener) parentFragment;
        }

        FragmentActivity activity = getActivity();

        if (activity != null && activity instanceof DialogButtonListener){
            return (DialogButtonListener) activity;
        }

        return null;
    }

    public interface DialogButtonListener{
        void onButtonClick(DialogFragment dialog, int buttonTextRes, int buttonIndex);
    }

    /**
     * Serializable so it can be stored in the fragment arguments and survive the fragment being
     * recreated.
     */
    public static class Builder extends GravityDialog.BaseBuilder<Builder> implements Serializable {

        private int titleResource;
        private CharSequence title;
        private int contentTextResource;
        private CharSequence contentText;
        private int customContentResource;
        /**
         * String resource ids for the buttons, in display order; validate allows one to three.
         */
        private int[] buttonTitles;
        /**
         * 按钮样式
         */
        private int[] buttonStyles;

        private boolean cancelable;

        /**
         * The default alignment follows gravity, so contentTextGravity alone decides text
         * placement unless contentTextAlignment is changed.
         */
        private int contentTextGravity = Gravity.LEFT;
        private int contentTextAlignment = View.TEXT_ALIGNMENT_GRAVITY;

        public Builder title(int resId){
            this.titleResource = resId;
            return this;
        }

        public Builder title(CharSequence title){
            this.title = title;
            return this;
        }

        public Builder contentText(int resId){
            this.contentTextResource = resId;
            return this;
        }

        public Builder contentText(CharSequence text){
            this.contentText = text;
            return this;
        }

        public Builder contentTextGravity(int gravity){
            this.contentTextGravity = gravity;
            return this;
        }

        public Builder contentTextAlignment(int textAlignment){
            this.contentTextAlignment = textAlignment;
            return this;
        }

        public Builder customContent(int resId){
            this.customContentResource = resId;
            return this;
        }

        public Builder buttons(int... buttonTitles){
            this.buttonTitles = buttonTitles;
            return this;
        }

        public Builder buttonStyles(int... styles){
            this.buttonStyles = styles;
            return this;
        }

        @Override
        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        private void validate(){
            // Requires one to three titles and a styles array that either matches the title count
            // or has exactly one entry. For example, two titles with styles {s} pass, two titles
            // with {s1, s2, s3} throw, and a null styles array throws even when the titles are
            // valid.
            if (buttonTitles==null || buttonTitles.length<=0 || buttonTitles.length>3 || buttonStyles==null || (buttonTitles.length != buttonStyles.length && buttonStyles.length != 1)){
                throw new IllegalArgumentException("Invalid button settings: titles -> "+buttonTitles+", styles -> "+buttonStyles);
            }
        }

        public CommonDialogFragment build(){

            validate();

            CommonDialogFragment dialog = new CommonDialogFragment();
            // The new fragment gets this builder in its arguments, and onCreateDialog reads it
            // back from there.
            dialog.putBuilder(this);

            return dialog;
        }

        /**
         * The no-argument build() returns the fragment, so this package-private method is how
         * onCreateDialog reaches the base class's build(Context) to get the actual dialog.
         */
        GravityDialog buildDialog(Context context) {
            return super.build(context);
        }
    }

}
