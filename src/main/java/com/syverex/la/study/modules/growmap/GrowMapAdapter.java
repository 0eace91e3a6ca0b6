/*
 * Renders a grow map as a RecyclerView list: line connectors, chapter points and section points,
 * followed by one footer row. The footer row comes from count arithmetic: getItemCount adds one
 * row beyond the node list, getItem returns null for that extra position, and getItemViewType maps
 * null to type 4. createItemViewHolder picks a holder and layout per view type, and the line
 * layout depends on subjectId. setData stores subjectId and the nodes but calls no notify method,
 * so the list redraws only after one is called. Taps on chapter or section points go through
 * dispatchClick, which resolves the tapped node's entity and calls the ItemClickListener.
 */
package com.syverex.la.study.modules.growmap;

import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.framework.view.widget.StarView;
import com.syverex.la.study.modules.growmap.bean.BaseMapPoint;
import com.syverex.la.study.modules.growmap.bean.ChapterPoint;
import com.syverex.la.study.modules.growmap.bean.ColorIndex;
import com.syverex.la.study.modules.growmap.bean.LinePoint;
import com.syverex.la.study.modules.growmap.bean.MapNode;
import com.syverex.la.study.modules.growmap.bean.SectionPoint;
import com.syverex.la.study.modules.growmap.entity.ChapterEntity;
import com.syverex.la.study.modules.growmap.entity.SectionEntity;
import com.syverex.la.study.modules.growmap.util.MapResourceHelper;
import com.valvotro.opencourse.R;

import java.util.List;

public class GrowMapAdapter extends RecyclerView.Adapter {
    /**
     * Null or empty means zero rows, footer included; getItemCount, getItem and dispatchClick all
     * read it.
     */
    private List<MapNode> items;

    /**
     * Read when holders are created and bound, to pick the line layout and drawables, and passed
     * through to every click callback.
     */
    private String subjectId;

    /**
     * Called only from dispatchClick, with the tapped point_view image, the current subjectId and
     * the node's color index.
     */
    public interface ItemClickListener {
        void onChapterClick(View view, String subjectId, @ColorIndex int colorIndex, ChapterEntity chapterEntity);

        void onSectionClick(View view, String subjectId, @ColorIndex int colorIndex, SectionEntity sectionEntity);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Every holder createItemViewHolder builds is a BaseViewHolder subclass, so this cast
        // holds for view types 0 to 4.
        bindViewHolder((BaseViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                     int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Inflates layoutId against group without attaching it, because RecyclerView attaches item
     * views itself. Type 4 uses this class as is, so its no-op bind receives the null item of the
     * footer position.
     */
    public static class BaseViewHolder<T extends MapNode> extends RecyclerView.ViewHolder {
        public BaseViewHolder(LayoutInflater inflater, ViewGroup group, int layoutId) {
            super(inflater.inflate(layoutId, group, false));
        }

        public void bind(T mapNode) {

        }
    }

    /**
     * Static holder whose layout holds eight connector views; bind shows the one that matches the
     * line type and hides the rest.
     */
    public static class LineViewHolder extends BaseViewHolder<LinePoint> {
        //curve line
        private View leftToRightLine = itemView.findViewById(R.id.left_to_right_line);

        private View rightToLeftLine = itemView.findViewById(R.id.right_to_left_line);

        private View leftToMiddleLine = itemView.findViewById(R.id.left_to_middle_line);
        private View middleToLeftLine = itemView.findViewById(R.id.middle_to_left_line);

        private View rightToMiddleLine = itemView.findViewById(R.id.right_to_middle_line);
        //straight line
        private View leftLine = itemView.findViewById(R.id.left_line);
        private View rightLine = itemView.findViewById(R.id.right_line);
        private View middleLine = itemView.findViewById(R.id.middle_line);

        public LineViewHolder(LayoutInflater inflater, ViewGroup group, int layoutId) {
            super(inflater, group, layoutId);
        }

        @Override
        public void bind(LinePoint item) {
            // The cases follow the presenter's getLineType numbering. For example, start 1 and end
            // 3 give 2, which shows only left_to_right_line, and 6 shows only middle_line. A value
            // with no case changes nothing, so a recycled holder keeps the views of its previous
            // bind.
            switch (item.getLineType()) {
                case 1:
                    leftToRightLine.setVisibility(View.GONE);
                    rightToLeftLine.setVisibility(View.GONE);
                    leftToMiddleLine.setVisibility(View.GONE);
                    middleToLeftLine.setVisibility(View.VISIBLE);
                    rightToMiddleLine.setVisibility(View.GONE);

                    leftLine.setVisibility(View.GONE);
                    rightLine.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps middle_line's space in the layout while it
                    // is hidden; type 2 is the only case that sets it GONE.
                    middleLine.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    leftToRightLine.setVisibility(View.VISIBLE);
                    rightToLeftLine.setVisibility(View.GONE);
                    leftToMiddleLine.setVisibility(View.GONE);
                    middleToLeftLine.setVisibility(View.GONE);
                    rightToMiddleLine.setVisibility(View.GONE);

                    leftLine.setVisibility(View.GONE);
                    rightLine.setVisibility(View.GONE);
                    middleLine.setVisibility(View.GONE);

                    break;
                case 3:
                    leftToRightLine.setVisibility(View.GONE);
                    rightToLeftLine.setVisibility(View.GONE);
                    leftToMiddleLine.setVisibility(View.VISIBLE);
                    middleToLeftLine.setVisibility(View.GONE);
                    rightToMiddleLine.setVisibility(View.GONE);

                    leftLine.setVisibility(View.GONE);
                    rightLine.setVisibility(View.GONE);
                    middleLine.setVisibility(View.INVISIBLE);
                    break;
                case 4:
                    leftToRightLine.setVisibility(View.GONE);
                    rightToLeftLine.setVisibility(View.GONE);
                    leftToMiddleLine.setVisibility(View.GONE);
                    middleToLeftLine.setVisibility(View.GONE);
                    rightToMiddleLine.setVisibility(View.VISIBLE);

                    leftLine.setVisibility(View.GONE);
                    rightLine.setVisibility(View.GONE);
                    middleLine.setVisibility(View.INVISIBLE);
                    break;
                case 5:
                    leftToRightLine.setVisibility(View.GONE);
                    rightToLeftLine.setVisibility(View.VISIBLE);
                    leftToMiddleLine.setVisibility(View.GONE);
                    middleToLeftLine.setVisibility(View.GONE);
                    rightToMiddleLine.setVisibility(View.GONE);

                    leftLine.setVisibility(View.GONE);
                    rightLine.setVisibility(View.GONE);
                    middleLine.setVisibility(View.INVISIBLE);
                    break;
                case 6:
                    leftToRightLine.setVisibility(View.GONE);
                    rightToLeftLine.setVisibility(View.GONE);
                    leftToMiddleLine.setVisibility(View.GONE);
                    middleToLeftLine.setVisibility(View.GONE);
                    rightToMiddleLine.setVisibility(View.GONE);

                    leftLine.setVisibility(View.GONE);
                    rightLine.setVisibility(View.GONE);
                    middleLine.setVisibility(View.VISIBLE);

                    break;
                case 7:
                    leftToRightLine.setVisibility(View.GONE);
                    rightToLeftLine.setVisibility(View.GONE);
                    leftToMiddleLine.setVisibility(View.GONE);
                    middleToLeftLine.setVisibility(View.GONE);
                    rightToMiddleLine.setVisibility(View.GONE);

                    leftLine.setVisibility(View.VISIBLE);
                    rightLine.setVisibility(View.GONE);
                    middleLine.setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    leftToRightLine.setVisibility(View.GONE);
                    rightToLeftLine.setVisibility(View.GONE);
                    leftToMiddleLine.setVisibility(View.GONE);
                    middleToLeftLine.setVisibility(View.GONE);
                    rightToMiddleLine.setVisibility(View.GONE);

                    leftLine.setVisibility(View.GONE);
                    rightLine.setVisibility(View.VISIBLE);
                    middleLine.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

    /**
     * Inner class, so it reads the adapter's current subjectId and can call dispatchClick.
     */
    public class ChapterViewHolder extends BaseViewHolder<ChapterPoint> {
        ImageView pointView = itemView.findViewById(R.id.point_view);//章主图
        TextView titleView = itemView.findViewById(R.id.title_view);//章标题

        public ChapterViewHolder(LayoutInflater inflater, ViewGroup group, int layoutId) {
            super(inflater, group, layoutId);
            // The listener sits on point_view_parent, but the adapter position is looked up at
            // click time, so a recycled holder reports its current row.
            itemView.findViewById(R.id.point_view_parent).setOnClickListener(view -> {
                int position = getAdapterPosition();
                // NO_POSITION means the holder is no longer tied to an item, for example after a
                // removal before the next layout pass; such clicks are dropped.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Searches inside the clicked parent, so the listener receives the image view
                // rather than its container.
                View view2 = view.findViewById(R.id.point_view);
                dispatchClick(view2, position);
            });

            // The line drawable is set when the holder is created and again in bind, so a later
            // subjectId from setData also reaches holders that already exist.
            ImageView lineView = itemView.findViewById(R.id.line_view);
            @DrawableRes
            int mipmap = MapResourceHelper.getLineDrawable(subjectId);
            lineView.setImageResource(mipmap);
        }

        @Override
        public void bind(ChapterPoint item) {
            // The chapter image depends on both the node's color index and the subject.
            @DrawableRes int drawableId = MapResourceHelper.getChapterDrawable(item.getColorIndex(), subjectId);
            pointView.setImageResource(drawableId);
            titleView.setText(item.getChapterName());
            ((ImageView) itemView.findViewById(R.id.line_view)).setImageResource(MapResourceHelper.getLineDrawable(subjectId));
        }
    }

    /**
     * Like ChapterViewHolder, but also shows a star count and a flag that follows the point's
     * isLight.
     */
    public class SectionViewHolder extends BaseViewHolder<SectionPoint> {
        StarView starView = itemView.findViewById(R.id.star_view);//星级
        ImageView pointView = itemView.findViewById(R.id.point_view);//节主图
        TextView titleView = itemView.findViewById(R.id.title_view);//节标题
        View redFlagView;//红点

        public SectionViewHolder(LayoutInflater inflater, ViewGroup group, int layoutId) {
            super(inflater, group, layoutId);
            itemView.findViewById(R.id.point_view_parent).setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                View view2 = view.findViewById(R.id.point_view);
                dispatchClick(view2, position);
            });
            redFlagView = itemView.findViewById(R.id.redflag_view);

            // Set at creation and again in bind, from the subjectId current at that time.
            ImageView lineView = itemView.findViewById(R.id.line_view);
            @DrawableRes
            int mipmap = MapResourceHelper.getLineDrawable(subjectId);
            lineView.setImageResource(mipmap);
        }

        @Override
        public void bind(SectionPoint item) {
            // getStarNo is passed to StarView unchanged, with no range check here.
            starView.setStar(item.getStarNo());
            @DrawableRes int pointDrawable = MapResourceHelper.getPointDrawable(item.getColorIndex(), subjectId);
            pointView.setImageResource(pointDrawable);
            titleView.setText(item.getSectionName());
            ((ImageView) itemView.findViewById(R.id.line_view)).setImageResource(MapResourceHelper.getLineDrawable(subjectId));

            // Both branches set visibility because holders are recycled: with VISIBLE alone, a
            // reused row would keep a flag from an earlier lit section.
            if (item.isLight()) {
                redFlagView.setVisibility(View.VISIBLE);
            } else {
                redFlagView.setVisibility(View.GONE);
            }
        }
    }

    private LayoutInflater inflater;

    public GrowMapAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    /**
     * Type 0 is a line with a subject-specific layout, 1 a chapter, 2 and 3 sections with left and
     * right layouts, and 4 the footer. Any other type leaves viewHolder null. The line layout is
     * fixed when the holder is created, from the subjectId current at that moment.
     */
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case 0:
                @LayoutRes
                int layoutId = MapResourceHelper.getLineLayout(subjectId);
                viewHolder = new LineViewHolder(inflater, parent, layoutId);
                break;
            case 1:
                viewHolder = new ChapterViewHolder(inflater, parent, R.layout.item_grow_map_chapter);
                break;
            case 2:
                viewHolder = new SectionViewHolder(inflater, parent, R.layout.item_grow_map_section_left);
                break;
            case 3:
                viewHolder = new SectionViewHolder(inflater, parent, R.layout.item_grow_map_section_right);
                break;
            case 4:
                viewHolder = new BaseViewHolder(inflater, parent, R.layout.item_grow_map_footer);
                break;
        }
        return viewHolder;
    }

    /**
     * The holder is raw-typed, so a node is passed to a typed bind through a cast. Each node's
     * getItemType must therefore match the holder kind that type creates, or the cast throws at
     * bind time.
     */
    public void bindViewHolder(BaseViewHolder viewHolder, int position) {
        MapNode item = getItem(position);
        viewHolder.bind(item);
    }

    /**
     * Replaces both fields without copying the list. Holders that already exist keep the line
     * layout chosen when they were created.
     */
    public void setData(String subjectId, List<MapNode> nodes) {
        this.subjectId = subjectId;
        this.items = nodes;
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows rather than a lone footer. Otherwise the count is one more
        // than the list: 10 nodes give 11 rows, and position 10 is the footer.
        if (items == null || items.size() <= 0) {
            return 0;
        }
        return items.size() + 1;
    }

    public MapNode getItem(int position) {
        // Out-of-range positions, including the footer slot, give null instead of throwing.
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        MapNode item = getItem(position);
        // Only a missing item maps to the footer type; every real node supplies its own type.
        return item == null ? 4 : item.getItemType();
    }

    /**
     * Stays null until set, and dispatchClick ignores clicks while it is null.
     */
    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Chooses the callback by the node's entity class, not by holder type. Nodes that are not
     * BaseMapPoint, and points whose entity is neither ChapterEntity nor SectionEntity, produce no
     * callback.
     */
    private void dispatchClick(View view, int position) {
        if (listener == null) {
            return;
        }
        MapNode item = getItem(position);
        if (!(item instanceof BaseMapPoint)) {
            return;
        }
        BaseMapPoint point = (BaseMapPoint) item;
        @ColorIndex int colorIndex = point.getColorIndex();
        Object entity = point.entity;

        if (entity instanceof ChapterEntity) {
            listener.onChapterClick(view, subjectId, colorIndex, (ChapterEntity) entity);
        } else if (entity instanceof SectionEntity) {
            listener.onSectionClick(view, subjectId, colorIndex, (SectionEntity) entity);
        }
    }
}
