/*
 * Turns one home-page payload into a flat list of typed rows and renders them in a RecyclerView:
 * the current FM, section titles, a horizontal FM strip, magic-course pairs, tests with an
 * optional refresh row, growth-course pairs and soul topics. setData stores the payload, rebuilds
 * the row list through buildItems and redraws everything. Each row object reports a numeric view
 * type, which createItemViewHolder uses to pick the holder whose bind fills its views. Holders
 * send clicks through a single FmHomeListener. The refresh methods change beans or rows in place
 * and notify only the affected positions, so they rely on the row layout that buildItems produced.
 */
package com.syverex.la.fm.modules.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.syverex.la.kernal.lf.facade.AppContext;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.syverex.la.kernal.util.text.StringUtils2;
import com.syverex.la.kernal.util.time.DateUtils;
import com.syverex.la.modules.downloadremark.utils.DownloadUtils;
import com.syverex.la.psychologicalanalyze.modules.PsychoAnalyzeFormatUtils;
import com.syverex.la.psychologicalanalyze.modules.course.list.serial.PsychoCourseEntity;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.PsyRelayResponseJsonMapper;
import com.valvotro.opencourse.http.ApiRequester;

import org.apache.commons.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * FM首页适配器
 */
public class FmHomeAdapter extends RecyclerView.Adapter implements FmHomeAdapter2.OnItemClickListener2 {

  /**
   * Rows in display order, null until the first setData. Whenever it holds any rows, index 0 is a
   * CurrentFmItem, which selectFmById and refreshFm cast without checking.
   */
  private ArrayList<FmItem> items;

  /**
   * Id of the FM shown in the first row. It starts at 0 and becomes -1 when no FM is bound, so
   * selectFmById(0) does nothing before the first setData.
   */
  private int currentFmId;

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The raw cast lets bind take any FmItem. A row whose view type does not match its holder
    // would fail at runtime inside bind rather than at compile time.
    bindItemViewHolder((BaseViewHolder) holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  @Override
  public void onItemClick(PsyRelayResponseJsonMapper.DataBean.FmListBean fm) {
    // Called by the nested FM strip adapter because FmListViewHolder registers this adapter as its
    // click listener, so tapping a strip entry swaps the current-FM row.
    selectFmById(fm.getId());
  }

  /**
   * Each row class returns a fixed number from 1 to 8, and these numbers must match the cases in
   * createItemViewHolder.
   */
  public interface FmItem {
    int getViewType();
  }

  /**
   * Holders are typed by the row they display, so each bind reads that row's fields without a
   * cast.
   */
  public abstract static class BaseViewHolder<T extends FmItem> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
      super(itemView);
    }

    public abstract void bind(T data);
  }

  // 当前FM
  private class CurrentFmItem implements FmItem {

    /**
     * Bean shown in the current-FM row. It can be null when the payload has no FMs, and bind then
     * shows empty text and zero counts.
     */
    public PsyRelayResponseJsonMapper.DataBean.FmListBean fm;
    /**
     * Whether the download for this FM has completed. It is recomputed on every bindCurrentFm and
     * drives the selected state of the cache button.
     */
    public boolean cached;

    @Override
    public int getViewType() {
      return 1;
    }
  }

  // 列表标题
  private class TitleItem implements FmItem {

    public String title;
    public String moreText;
    /**
     * Routing key read back by TitleViewHolder.onClick: "fm", "test", "course", "topic" or
     * "psychoCourse".
     */
    public String tag;

    @Override
    public int getViewType() {
      return 2;
    }
  }

  //广播列表
  private class FmListItem implements FmItem {

    // 广播列表
    public List<PsyRelayResponseJsonMapper.DataBean.FmListBean> fms;

    @Override
    public int getViewType() {
      return 3;
    }
  }

  //心理测试
  private class PsyTestItem implements FmItem {

    public PsyRelayResponseJsonMapper.DataBean.PsyTestBean test;

    @Override
    public int getViewType() {
      return 4;
    }
  }

  // 刷新
  private class RefreshItem implements FmItem {

    /**
     * When true, the refresh icon spins; setLoading toggles it.
     */
    public boolean loading;

    @Override
    public int getViewType() {
      return 5;
    }
  }

  //成长课程
  private class CourseItem implements FmItem {

    /**
     * One row shows two courses side by side. right is null when the list has an odd length, and
     * its cell is then hidden.
     */
    public PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean left;
    public PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean right;

    @Override
    public int getViewType() {
      return 6;
    }
  }

  //灵魂话题
  private class TopicItem implements FmItem {

    public PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean topic;

    @Override
    public int getViewType() {
      return 7;
    }
  }

  //魔法课程
  private class PsychoCourseItem implements FmItem {

    /**
     * Paired like CourseItem; right is null when the capped count is odd.
     */
    public PsychoCourseEntity left;
    public PsychoCourseEntity right;

    @Override
    public int getViewType() {
      return 8;
    }
  }

  /**
   * Shows the current FM's title, listen count and comment, praise and cache buttons, and forwards
   * taps on those buttons with the FM bean.
   */
  private class CurrentFmViewHolder extends BaseViewHolder<CurrentFmItem>
      implements View.OnClickListener {

    private TextView titleView;
    private TextView listenView;
    private TextView commentButton;
    private TextView praiseButton;
    private View cacheButton;

    public CurrentFmViewHolder(View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.title);
      listenView = itemView.findViewById(R.id.num_listen);
      commentButton = itemView.findViewById(R.id.btn_comment);
      praiseButton = itemView.findViewById(R.id.btn_praise);
      cacheButton = itemView.findViewById(R.id.btn_cache);

      commentButton.setOnClickListener(this);
      praiseButton.setOnClickListener(this);
      cacheButton.setOnClickListener(this);
    }

    @Override
    public void bind(CurrentFmItem data) {
      // Each field falls back when fm is null because buildItems always adds this row, even when
      // the payload has no FMs.
      titleView.setText(data.fm != null && data.fm.getTitle() != null ? data.fm.getTitle() : "");

      int hit = data.fm != null ? data.fm.getHit() : 0;
      // Counts above 9999 switch to units of ten thousand with two decimals: 12345 becomes 12345 /
      // 10000.0 = 1.2345, shown as "1.23万"; 9999 stays "9999". The format uses the device's
      // default locale.
      listenView.setText(String.format(
          "收听次数：%s",
          hit > 9999 ? String.format("%.2f万", hit / 10000.0f) : Integer.toString(hit)));

      commentButton.setText(Integer.toString(data.fm != null ? data.fm.getReply() : 0));
      // Praise counts are capped for display: 1000 shows "999+", while 999 shows "999".
      praiseButton.setText(
          data.fm != null ?
              (data.fm.getUp() > 999 ? "999+" : Integer.toString(data.fm.getUp()))
              : "0"
      );

      praiseButton.setSelected(data.fm != null && data.fm.isIsClickLike());
      cacheButton.setSelected(data.cached);


      // The FM is stored on each button so onClick can pass it to the listener. With a null FM the
      // tag is null, and taps are ignored.
      commentButton.setTag(data.fm);
      praiseButton.setTag(data.fm);
      cacheButton.setTag(data.fm);
    }


    @Override
    public void onClick(View v) {
      // Each button has its own listener call, and all three require both a tag and a registered
      // listener.
      switch (v.getId()) {
        case R.id.btn_comment:
          if (v.getTag() != null && listener != null) {
            listener.onFmCommentClick((PsyRelayResponseJsonMapper.DataBean.FmListBean) v.getTag());
          }
          break;

        case R.id.btn_praise:
          if (v.getTag() != null && listener != null) {
            listener.onFmPraiseClick((PsyRelayResponseJsonMapper.DataBean.FmListBean) v.getTag());
          }
          break;

        case R.id.btn_cache:
          if (v.getTag() != null && listener != null) {
            listener.onFmCacheClick((PsyRelayResponseJsonMapper.DataBean.FmListBean) v.getTag());
          }
          break;

        default:
          break;
      }
    }
  }

  /**
   * Hosts a horizontal inner list of FMs and passes the gesture view's start and end callbacks to
   * the listener as horizontal drag events.
   */
  private class FmListViewHolder extends BaseViewHolder<FmListItem>
      implements HorizontalGestureProtectView.HorizontalGestureListener {

    private HorizontalGestureProtectView gestureView;
    private RecyclerView listView;

    public FmListViewHolder(View itemView) {
      super(itemView);
      gestureView = (HorizontalGestureProtectView) itemView
          .findViewById(R.id.horizontal_gesture_protector);
      gestureView.setHorizontalGestureListener(this);

      listView = itemView.findViewById(R.id.list);
      // Disabling nested scrolling leaves vertical scroll handling to the outer list, and fixed
      // size applies because items inside the strip do not resize the strip itself.
      listView.setNestedScrollingEnabled(false);
      listView.setHasFixedSize(true);
      listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), LinearLayoutManager.HORIZONTAL, false));
      // Item spacing is 5dp converted to pixels and truncated by the int cast, for example 15 px
      // at density 3.0.
      listView.addItemDecoration(new SpaceItemDecoration((int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          5,
          itemView.getResources().getDisplayMetrics()
      )));
    }

    @Override
    public void bind(FmListItem data) {
      // A new inner adapter is made on every bind, so the strip always shows the row's current
      // list. Routing its clicks back to the outer adapter is what makes a strip tap change the
      // current FM.
      FmHomeAdapter2 adapter = new FmHomeAdapter2(data.fms);
      adapter.setItemClickListener(FmHomeAdapter.this);
      listView.setAdapter(adapter);
    }

    @Override
    public void onGestureStart() {
      if (listener != null) {
        listener.onHorizontalDragStart();
      }
    }

    @Override
    public void onGestureEnd() {
      if (listener != null) {
        listener.onHorizontalDragEnd();
      }
    }
  }

  /**
   * Section header whose optional "more" link routes by the string tag that buildItems stored on
   * the row.
   */
  private class TitleViewHolder extends BaseViewHolder<TitleItem> implements View.OnClickListener {

    private TextView titleView;
    private TextView moreLink;

    public TitleViewHolder(View itemView) {
      super(itemView);

      titleView = itemView.findViewById(R.id.title);
      moreLink = itemView.findViewById(R.id.link_more);
      moreLink.setOnClickListener(this);
    }

    @Override
    public void bind(TitleItem data) {
      titleView.setText(StringUtils2.nullToEmpty(data.title));
      // An empty moreText hides the link, as buildItems does for magic courses when there are four
      // or fewer. The tag is then left as it was, but the hidden link cannot be tapped.
      if (TextUtils.isEmpty(data.moreText)) {
        // 不需要显示更多
        moreLink.setVisibility(View.GONE);
      } else {
        moreLink.setVisibility(View.VISIBLE);
        moreLink.setText(data.moreText);
        moreLink.setTag(data.tag);
      }
    }

    @Override
    public void onClick(View v) {
      // The tag is set only in bind and always from a TitleItem.tag string, so the cast holds.
      // Unknown keys fall through to default and do nothing.
      Object tag = v.getTag();
      if (tag != null) {
        String t = (String) tag;
        switch (t) {
          case "fm":
            if (listener != null) {
              listener.onFmMoreClick();
            }
            break;

          case "test":
            if (listener != null) {
              listener.onTestMoreClick();
            }
            break;

          case "course":
            if (listener != null) {
              listener.onCourseMoreClick();
            }
            break;
          case "topic":
            if (listener != null) {
              listener.onTopicMoreClick();
            }
            break;

          case "psychoCourse":
            if (listener != null) {
              listener.onPsychoCourseMoreClick();
            }
            break;

          default:
            break;
        }
      }
    }
  }

  /**
   * One psychological test card. The whole container is the tap target, and it carries the test
   * bean as its tag.
   */
  private class PsyTestViewHolder extends BaseViewHolder<PsyTestItem> implements View.OnClickListener {

    View container;
    ImageView image;
    TextView title;
    TextView description;
    TextView tag;
    TextView count;

    public PsyTestViewHolder(View itemView) {
      super(itemView);
      container = itemView.findViewById(R.id.item_container);
      image = (ImageView) itemView.findViewById(R.id.image);
      title = (TextView) itemView.findViewById(R.id.title);
      description = (TextView) itemView.findViewById(R.id.description);
      tag = (TextView) itemView.findViewById(R.id.tag);
      count = (TextView) itemView.findViewById(R.id.count);

      container.setOnClickListener(this);
    }

    @Override
    public void bind(PsyTestItem data) {
      container.setTag(data.test);

      // The test's relative image path is appended to the API image base URL, with a grid
      // placeholder drawable.
      ImageFacade.display(image, ApiRequester.IMAGE_BASE_URL + data.test.imgUrl,
          com.valvotro.opencourse.R.drawable.gridview_default_icon);
      title.setText(StringUtils2.nullToEmpty(data.test.title));

      description.setText(StringUtils2.nullToEmpty(data.test.shortDesc));

      // The badge is shown only when the test supplies tag text, otherwise it is removed from
      // layout with GONE.
      if (TextUtils.isEmpty(data.test.showTag)) {
        tag.setVisibility(View.GONE);
      } else {
        tag.setVisibility(View.VISIBLE);
        tag.setText(data.test.showTag);
      }

      // Uses the default-locale String.format with the integer test count.
      count.setText(String.format("%d人已测过", data.test.testNum));
    }

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.item_container: {
          Object tag = v.getTag();
          if (tag != null && listener != null) {
            listener.onPsyTestClick((PsyRelayResponseJsonMapper.DataBean.PsyTestBean) tag);
          }
        }
        break;

        default:
          break;
      }
    }
  }

  /**
   * Single row that asks for another batch of tests. A tap anywhere on it calls onRefreshClick,
   * and bind only shows or stops the spin.
   */
  private class RefreshViewHolder extends BaseViewHolder<RefreshItem> implements View.OnClickListener {

    View refreshIcon;

    public RefreshViewHolder(View itemView) {
      super(itemView);
      refreshIcon = itemView.findViewById(R.id.refresh);
      itemView.setOnClickListener(this);
    }

    @Override
    public void bind(RefreshItem data) {
      // loading is true only after setLoading(true), which starts the rotate animation. A later
      // bind with loading false clears it, so recycled holders do not keep spinning.
      if (data.loading) {
        // 显示加载动画
        refreshIcon
            .startAnimation(AnimationUtils.loadAnimation(refreshIcon.getContext(), R.anim.refresh_rotate));
      } else {
        refreshIcon.clearAnimation();
      }
    }

    @Override
    public void onClick(View v) {
      if (listener != null) {
        listener.onRefreshClick();
      }
    }
  }

  /**
   * Two course cells reuse the same child ids, so each view is looked up inside its own cell
   * rather than from itemView.
   */
  private class CourseViewHolder extends BaseViewHolder<CourseItem> implements View.OnClickListener {

    View leftCell;
    ImageView leftImage;
    TextView leftTitle;
    TextView leftTeacher;
    TextView leftHits;

    View rightCell;
    ImageView rightImage;
    TextView rightTitle;
    TextView rightTeacher;
    TextView rightHits;

    public CourseViewHolder(View itemView) {
      super(itemView);

      leftCell = itemView.findViewById(R.id.left_cell);
      leftImage = (ImageView) leftCell.findViewById(R.id.course_image);
      leftTitle = (TextView) leftCell.findViewById(R.id.course_title);
      leftTeacher = (TextView) leftCell.findViewById(R.id.course_teacher);
      leftHits = (TextView) leftCell.findViewById(R.id.course_hit);

      rightCell = itemView.findViewById(R.id.right_cell);
      rightImage = (ImageView) rightCell.findViewById(R.id.course_image);
      rightTitle = (TextView) rightCell.findViewById(R.id.course_title);
      rightTeacher = (TextView) rightCell.findViewById(R.id.course_teacher);
      rightHits = (TextView) rightCell.findViewById(R.id.course_hit);

      leftCell.setOnClickListener(this);
      rightCell.setOnClickListener(this);
    }

    @Override
    public void bind(CourseItem data) {
      if (data.left != null) {
        leftCell.setVisibility(View.VISIBLE);
        leftCell.setTag(data.left);
        // The image is requested only when the course has an image path. Without one, no new load
        // is started for that cell.
        if (data.left.getAppImg() != null) {
          ImageFacade.display(leftImage, ApiRequester.IMAGE_BASE_URL + data.left.getAppImg(),
              com.valvotro.opencourse.R.drawable.gridview_default_icon);
        }
        leftTitle.setText(StringUtils2.nullToEmpty(data.left.getTitle()));
        leftTeacher.setText(StringUtils2.nullToEmpty(data.left.getTeacherName()));
        leftHits.setText(Integer.toString(data.left.getNumOfLearned()));
      } else {
        // INVISIBLE rather than GONE keeps the empty half's space, so a lone left course keeps the
        // same width as in a full row.
        leftCell.setVisibility(View.INVISIBLE);
      }

      if (data.right != null) {
        rightCell.setVisibility(View.VISIBLE);
        rightCell.setTag(data.right);
        if (data.right.getAppImg() != null) {
          ImageFacade.display(rightImage, ApiRequester.IMAGE_BASE_URL + data.right.getAppImg(),
              com.valvotro.opencourse.R.drawable.gridview_default_icon);
        }
        rightTitle.setText(StringUtils2.nullToEmpty(data.right.getTitle()));
        rightTeacher.setText(StringUtils2.nullToEmpty(data.right.getTeacherName()));
        rightHits.setText(Integer.toString(data.right.getNumOfLearned()));
      } else {
        rightCell.setVisibility(View.INVISIBLE);
      }
    }

    @Override
    public void onClick(View v) {
      Object tag = v.getTag();
      if (tag != null && listener != null) {
        listener.onCourseClick((PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean) tag);
      }
    }
  }

  /**
   * Soul topic card with up to two badges, up to three pictures, author info, counters and a
   * relative date. The whole card is the tap target.
   */
  private class TopicViewHolder extends BaseViewHolder<TopicItem> implements View.OnClickListener {

    /**
     * Two badge slots are filled in priority order by bind.
     */
    private TextView[] tagViews = new TextView[2];
    private TextView titleView;
    private TextView contentView;
    private ViewGroup picturesContainer;
    private ImageView[] pictureViews;

    private ImageView portrait;
    private TextView author;
    private TextView watchedNum;
    private TextView commentNum;
    private TextView praiseNum;
    private TextView date;

    public TopicViewHolder(View itemView) {
      super(itemView);
      tagViews[0] = itemView.findViewById(R.id.tag_1);
      tagViews[1] = itemView.findViewById(R.id.tag_2);
      titleView = itemView.findViewById(R.id.title);
      contentView = itemView.findViewById(R.id.content);

      picturesContainer = itemView.findViewById(R.id.picture_container);
      pictureViews = new ImageView[3];
      pictureViews[0] = itemView.findViewById(R.id.picture_1);
      pictureViews[1] = itemView.findViewById(R.id.picture_2);
      pictureViews[2] = itemView.findViewById(R.id.picture_3);

      portrait = itemView.findViewById(R.id.portrait);
      author = itemView.findViewById(R.id.author);
      watchedNum = itemView.findViewById(R.id.num_watched);
      commentNum = itemView.findViewById(R.id.num_comment);
      praiseNum = itemView.findViewById(R.id.num_praise);
      date = itemView.findViewById(R.id.date);

      itemView.setOnClickListener(this);
    }

    @Override
    public void bind(TopicItem data) {
      // Badges fill the slots in the order top, sticky, hot, new. The first two checks need no
      // bound, since they can raise tagIndex to at most 2. Example: top plus sticky plus hot shows
      // "置顶" and "精" and drops hot; only hot and new shows "热门" and "最新".
      int tagIndex = 0;
      // 显示标签
      if (data.topic.isIsTop()) {
        tagViews[tagIndex].setVisibility(View.VISIBLE);
        tagViews[tagIndex].setText("置顶");
        ++tagIndex;
      } // end if
      if (data.topic.isIsStickyize()) {
        tagViews[tagIndex].setVisibility(View.VISIBLE);
        tagViews[tagIndex].setText("精");
        ++tagIndex;
      } // end if
      if (tagIndex < 2 && data.topic.isIsHot()) {
        tagViews[tagIndex].setVisibility(View.VISIBLE);
        tagViews[tagIndex].setText("热门");
        ++tagIndex;
      }
      if (tagIndex < 2 && data.topic.isIsNew()) {
        tagViews[tagIndex].setVisibility(View.VISIBLE);
        tagViews[tagIndex].setText("最新");
        ++tagIndex;
      }
      // Any unused slot is hidden, so a recycled holder does not keep a previous topic's badge.
      while (tagIndex < 2) {
        tagViews[tagIndex].setVisibility(View.GONE);
        ++tagIndex;
      }

      // 标题和内容转换为Html文本
      titleView.setText(Html.fromHtml(StringUtils2.nullToEmpty(data.topic.getTitle())));
      // Html.fromHtml renders markup in the title and body as styled text instead of showing raw
      // tags.
      contentView.setText(Html.fromHtml(StringUtils2.nullToEmpty(data.topic.getTopicContent())));

      // 显示图片
      List<PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean.AppImgsBean> images = data.topic.getAppImgs();
      // The whole picture strip collapses when there are no images, so no empty gap is left.
      if (images == null || images.size() == 0) {
        // 不显示图片
        picturesContainer.setVisibility(View.GONE);
      } else {
        picturesContainer.setVisibility(View.VISIBLE);
      }
      // Fills the three fixed slots in order. Example: two images show slots 0 and 1 and leave
      // slot 2 invisible. Picture URLs are used as given, while the portrait below is prefixed
      // with the image base URL.
      for (int i = 0; i < 3; ++i) {
        if (images != null && images.size() > i) {
          pictureViews[i].setVisibility(View.VISIBLE);
          ImageFacade
              .display(pictureViews[i], images.get(i).getImgUrl(), R.drawable.my_course_default_icon);
        } else {
          pictureViews[i].setVisibility(View.INVISIBLE);
          // Setting resource 0 clears any bitmap left from a recycled topic, so a hidden slot does
          // not keep an old picture.
          pictureViews[i].setImageResource(0);
        }
      }

      // 显示作者头像和评论信息
      ImageFacade.display(portrait, ApiRequester.IMAGE_BASE_URL + data.topic.getMemAvatar(), R.drawable.personal_bg_face2);
      author.setText(StringUtils2.nullToEmpty(data.topic.getMemNickname()));
      watchedNum.setText(Integer.toString(data.topic.getClickNum()));
      commentNum.setText(Integer.toString(data.topic.getReplyNum()));
      praiseNum.setText(Integer.toString(data.topic.getLoveNum()));
      date.setText(DateUtils.formatRelativeDay(data.topic.getPublishTime()));

      // 绑定标签数据
      itemView.setTag(data.topic);
    }

    @Override
    public void onClick(View v) {
      Object tag = v.getTag();
      if (tag != null && listener != null) {
        listener.onTopicClick((PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean) tag);
      }
    }
  }

  /**
   * Same two-cell layout as CourseViewHolder, but for magic-course entities with a type badge, a
   * teacher line that can be hidden and a formatted learner count.
   */
  private class PsychoCourseViewHolder extends BaseViewHolder<PsychoCourseItem> implements View.OnClickListener {

    View leftCell;
    ImageView leftImage;
    TextView leftTag;
    TextView leftTitle;
    TextView leftTeacher;
    TextView leftWatchNum;

    View rightCell;
    ImageView rightImage;
    TextView rightTag;
    TextView rightTitle;
    TextView rightTeacher;
    TextView rightWatchNum;

    public PsychoCourseViewHolder(View itemView) {
      super(itemView);

      leftCell = itemView.findViewById(R.id.left_cell);
      leftImage = (ImageView) leftCell.findViewById(R.id.item_pc_iv_illustration);
      leftTag = (TextView) leftCell.findViewById(R.id.item_pc_tv_tag);
      leftTitle = (TextView) leftCell.findViewById(R.id.item_pc_tv_title);
      leftTeacher = (TextView) leftCell.findViewById(R.id.item_pc_tv_teacher);
      leftWatchNum = (TextView) leftCell.findViewById(R.id.item_pc_tv_watch_num);

      rightCell = itemView.findViewById(R.id.right_cell);
      rightImage = (ImageView) rightCell.findViewById(R.id.item_pc_iv_illustration);
      rightTag = (TextView) rightCell.findViewById(R.id.item_pc_tv_tag);
      rightTitle = (TextView) rightCell.findViewById(R.id.item_pc_tv_title);
      rightTeacher = (TextView) rightCell.findViewById(R.id.item_pc_tv_teacher);
      rightWatchNum = (TextView) rightCell.findViewById(R.id.item_pc_tv_watch_num);

      leftCell.setOnClickListener(this);
      rightCell.setOnClickListener(this);
    }

    @Override
    public void bind(PsychoCourseItem data) {
      if (data.left != null) {
        leftCell.setVisibility(View.VISIBLE);
        leftCell.setTag(data.left);
        // Null and empty URLs both become "", so the image loader never receives null.
        String appImgUrl = TextUtils.isEmpty(data.left.getAppImgUrl()) ? "" : data.left.getAppImgUrl();
        ImageFacade
            .display(leftImage, appImgUrl, R.drawable.gridview_default_icon);
        if (TextUtils.isEmpty(data.left.getCourseTypeCN())) {
          leftTag.setVisibility(View.GONE);
        } else {
          leftTag.setVisibility(View.VISIBLE);
          leftTag.setText(data.left.getCourseTypeCN());
        }
        leftTitle.setText(StringUtils2.nullToEmpty(data.left.getCommodityName()));
        // The teacher line is removed from layout when there is no name, instead of showing an
        // empty line.
        if (TextUtils.isEmpty(data.left.getTeacherName())) {
          leftTeacher.setVisibility(View.GONE);
        } else {
          leftTeacher.setVisibility(View.VISIBLE);
          leftTeacher.setText(StringUtils2.nullToEmpty(data.left.getTeacherName()));
        }
        // The learner count is turned into a string before formatting, because formatPeopleCount
        // takes a string.
        leftWatchNum.setText(PsychoAnalyzeFormatUtils.Companion.formatPeopleCount(String.valueOf(data.left.getLearnCount())));
      } else {
        leftCell.setVisibility(View.INVISIBLE);
      }

      if (data.right != null) {
        rightCell.setVisibility(View.VISIBLE);
        rightCell.setTag(data.right);
        String appImgUrl = TextUtils.isEmpty(data.right.getAppImgUrl()) ? "" : data.right.getAppImgUrl();
        ImageFacade
            .display(rightImage, appImgUrl, R.drawable.gridview_default_icon);
        if (TextUtils.isEmpty(data.right.getCourseTypeCN())) {
          rightTag.setVisibility(View.GONE);
        } else {
          rightTag.setVisibility(View.VISIBLE);
          rightTag.setText(data.right.getCourseTypeCN());
        }
        rightTitle.setText(StringUtils2.nullToEmpty(data.right.getCommodityName()));
        if (TextUtils.isEmpty(data.right.getTeacherName())) {
          rightTeacher.setVisibility(View.GONE);
        } else {
          rightTeacher.setVisibility(View.VISIBLE);
          rightTeacher.setText(StringUtils2.nullToEmpty(data.right.getTeacherName()));
        }
        rightWatchNum.setText(PsychoAnalyzeFormatUtils.Companion.formatPeopleCount(String.valueOf(data.right.getLearnCount())));
      } else {
        rightCell.setVisibility(View.INVISIBLE);
      }
    }

    @Override
    public void onClick(View v) {
      Object tag = v.getTag();
      if (tag != null && listener != null) {
        listener.onPsychoCourseClick((PsychoCourseEntity) tag);
      }
    }
  }

  /**
   * Null until setListener. Every holder and bindCurrentFm check for null, so events before
   * registration are dropped.
   */
  private FmHomeListener listener;

  /**
   * Last payload passed to setData. refreshFm and refreshTopic change its beans in place, and rows
   * built from it point at those same beans, so a rebind shows the updated values.
   */
  private PsyRelayResponseJsonMapper.DataBean dataBean;

  /**
   * 选择FM
   */
  public void selectFmById(int id) {
    // Picking the FM that is already current does nothing. This also blocks redundant
    // onCurrentFmChanged calls.
    if (currentFmId == id) {
      return;
    }
    // 获取FM信息
    if (items == null || items.size() <= 0
        || dataBean == null || dataBean.getFmList() == null) {
      // Nothing to update before setData has supplied a payload with an FM list.
      return;
    }

    // Only ids from the stored FM list are accepted. An id that is not in it leaves the current
    // row unchanged.
    for (PsyRelayResponseJsonMapper.DataBean.FmListBean fm : dataBean.getFmList()) {
      if (id == fm.getId()) {
        // <!-- 修改当前FM -->
        bindCurrentFm((CurrentFmItem) items.get(0), fm);
        // Only row 0 holds the current FM, so only that position is redrawn.
        notifyItemChanged(0);

        break;
      }
    }
  }

  /**
   * Replaces everything: rebuilds rows from the payload, may call onCurrentFmChanged for the first
   * FM, then redraws the whole list. Passing null empties the list.
   */
  public void setData(PsyRelayResponseJsonMapper.DataBean data) {
    this.dataBean = data;
    buildItems(data);
    notifyDataSetChanged();
  }

  /**
   * 绑定列表项数据对象
   */
  private void bindCurrentFm(CurrentFmItem item,
      PsyRelayResponseJsonMapper.DataBean.FmListBean fm) {
    item.fm = fm;
    // Download state is computed again on each bind, so refreshFm also picks up a download that
    // has since finished.
    item.cached = isFmDownloaded(fm);
    int oldId = currentFmId;
    // -1 marks that no FM is bound, which keeps it apart from the initial 0.
    currentFmId = fm != null ? fm.getId() : -1;

    // 通知FM发生改变
    if (oldId != currentFmId && listener != null) {
      // The listener hears only real id changes. Rebinding the same FM, as refreshFm does, or a
      // setData whose first FM matches the current one, stays silent.
      listener.onCurrentFmChanged(fm);
    }
  }

  private boolean isFmDownloaded(PsyRelayResponseJsonMapper.DataBean.FmListBean fm) {
    // Checks the shared download store under a fixed category key and the FM id as text. A null FM
    // counts as not downloaded.
    return fm != null && DownloadUtils.isDownloadComplete("fm1000", Integer.toString(fm.getId()));
  }

  /**
   * 刷新FM信息
   */
  public void refreshFm(PsyRelayResponseJsonMapper.DataBean.FmListBean fm) {
    // 获取FM信息
    if (items == null || items.size() <= 0
        || dataBean == null || dataBean.getFmList() == null) {
      // Same guard as selectFmById; without a payload there is no bean to update.
      return;
    }

    // fm is dereferenced in the loop, so callers must pass a non-null bean. The matching stored
    // bean is updated and the loop ends at the first id match.
    for (PsyRelayResponseJsonMapper.DataBean.FmListBean item : dataBean.getFmList()) {
      if (fm.getId() == item.getId()) {
        // 更新FM数据
        item.copy(fm);

        if (fm.getId() == currentFmId) {
          // 改变的是当前的FM
          CurrentFmItem currentFm = (CurrentFmItem) items.get(0);

          // 重新绑定
          bindCurrentFm(currentFm, currentFm.fm);
          // The current row already points at the stored bean, so rebinding it reuses the updated
          // object and refreshes the cached flag, and redrawing row 0 shows the new counts.
          notifyItemChanged(0);
        }
        break;
      } // end if
    }
  }

  /**
   * 刷新指定的Topic
   */
  public void refreshTopic(PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean topic) {
    // Needs a stored payload with topics, since the update goes into those beans.
    if (dataBean == null || dataBean.getSoulTopicList() == null) {
      // 灵魂话题列表为空
      return;
    }

    // The outer loop does not stop at the first match, so every stored topic with this id is
    // updated.
    for (PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean item: dataBean.getSoulTopicList()) {
      if (item.getId() == topic.getId()) {
        // 对象匹配
        // 更新对象状态
        item.copy(topic);

        // 查找Topic位置，并应用改变
        if (items != null) {
          // Each TopicItem points at a bean from the stored topic list, so after the copy only the
          // row needs redrawing. The first row with a matching id is notified.
          for (int i = 0; i < items.size(); ++i) {
            FmItem content = items.get(i);
            if (content instanceof TopicItem && ((TopicItem) content).topic.getId() == topic.getId()) {
              // 匹配对象找到
              notifyItemChanged(i);
              break;
            }
          } // end for
        } // end if
      } // end if
    }
  }

  /**
   * 刷新心理测试
   */
  public void refreshPsyTests(List<PsyRelayResponseJsonMapper.DataBean.PsyTestBean> psyTests) {
    // Replaces every PsyTestItem row with the new tests at the position of the first old one. When
    // there were no test rows, nothing is added. The stored payload's test list is not changed.
    if (items != null) {
      // 移除部分心理测试项

      int i = items.size() - 1;
      // 移除的条目数
      int removeCount = 0;
      // 开始位置
      int startPosition = -1;

      // 删除部分条目
      while (i >= 0) {
        // Walking backwards keeps lower indices valid while removing. startPosition ends at the
        // lowest removed index. This assumes the test rows are contiguous, as buildItems makes
        // them.
        FmItem f = items.get(i);
        if (f instanceof PsyTestItem) {
          ++removeCount;
          items.remove(i);
          startPosition = i;
        }
        --i;
      } // end while

      // 添加新的Item
      if (startPosition >= 0) {
        // 添加心理测试项
        int tindex = 0;
        // New rows go in from startPosition onward, so the refresh row after them stays last in
        // the section.
        while (tindex < psyTests.size()) {
          PsyRelayResponseJsonMapper.DataBean.PsyTestBean psyTest = psyTests.get(tindex);

          // 构造列表条目对象
          PsyTestItem testItem = new PsyTestItem();
          testItem.test = psyTest;
          items.add(startPosition + tindex, testItem);
          ++tindex;
        }

        // 插入条目和删除条目个数相同
        if (removeCount == psyTests.size()) {
          // Notifications describe the net change. Example: three old rows at 4..6 and five new
          // tests give changed(4, 3) then inserted(7, 2); two new tests give changed(4, 2) then
          // removed(6, 1).
          notifyItemRangeChanged(startPosition, removeCount);
        } else if (removeCount < psyTests.size()) {
          // 新的条目比较多，需要插入新的条目
          notifyItemRangeChanged(startPosition, removeCount);
          notifyItemRangeInserted(startPosition + removeCount, psyTests.size() - removeCount);
        } else {
          // 移除的比较多
          notifyItemRangeChanged(startPosition, psyTests.size());
          notifyItemRangeRemoved(startPosition + psyTests.size(), removeCount - psyTests.size());
        }
      }
    }
  }

  /**
   * 设置刷新列表的加载状态。
   */
  public void setLoading(boolean loading) {
    if (items != null) {
      // 找到列表中的刷新项
      for (int i = 0; i < items.size(); ++i) {
        // Every refresh row is updated and redrawn. buildItems adds at most one.
        FmItem item = items.get(i);
        if (item instanceof RefreshItem) {
          // 修改加载状态
          ((RefreshItem) item).loading = loading;
          notifyItemChanged(i);
        }
      }
    }
  }

  /**
   * Row order is current FM, FM title and strip, magic course title and pairs, test title, tests
   * and refresh row, then growth course pairs, then soul topic title and topics. The items list is reused and cleared, so callers
   * holding it see the new rows.
   */
  private void buildItems(PsyRelayResponseJsonMapper.DataBean data) {
    // The same list instance is kept and cleared, so the adapter never points at a stale list.
    if (items == null) {
      items = new ArrayList<>();
    } else {
      items.clear();
    }

    // A null payload leaves zero rows. Then even row 0 is missing, which is why the refresh
    // methods test items.size().
    if (data == null) {
      // 原始数据为空，条目列表保持为空
      return;
    }

    // 构造当前FM项目
    CurrentFmItem currentFmItem = new CurrentFmItem();
    // The first FM becomes current on every rebuild, or null when there are no FMs. The current-FM
    // row is always added, even without FMs.
    bindCurrentFm(currentFmItem,
        data.getFmList() != null
            && data.getFmList().size() > 0
            ? data.getFmList().get(0)
            : null);
    items.add(currentFmItem);

    // 构造FM列表
    if (data.getFmList() != null && data.getFmList().size() > 0) {
      // 构造标题
      TitleItem fmTitle = new TitleItem();
      fmTitle.title = "心理FM";
      fmTitle.moreText = "更多";
      fmTitle.tag = "fm";
      items.add(fmTitle);

      // 构造列表项目
      FmListItem listItem = new FmListItem();
      listItem.fms = data.getFmList();
      items.add(listItem);
    }

    //构建魔法课程列表
    if (data != null
        && CollectionUtils.isNotEmpty(data.psychoCourses)) {
      // Magic courses are shown as at most two paired rows. More than four courses shows the
      // "more" link and caps the count at four.
      List<PsychoCourseEntity> courses = data.psychoCourses;
      if (CollectionUtils.isNotEmpty(courses)) {
        TitleItem psychoCourseTitle = new TitleItem();
        psychoCourseTitle.title = AppContext.getString(R.string.str_psy_magic_course);
        int size = courses.size();
        // Example: three courses give courseCount 3 with rows (0,1) and (2,null) and no link.
        // Seven courses give rows (0,1) and (2,3) with the link shown.
        if (size > 4) {
          psychoCourseTitle.moreText = AppContext.getString(R.string.str_more);
        } else {
          psychoCourseTitle.moreText = "";
        }
        psychoCourseTitle.tag = "psychoCourse";
        items.add(psychoCourseTitle);
        int courseCount = (size > 4) ? 4 : size;
        for (int i = 0; i < courseCount; i += 2) {
          PsychoCourseItem psychoCourseItem = new PsychoCourseItem();
          psychoCourseItem.left = courses.get(i);
          psychoCourseItem.right = i + 1 < courseCount ? courses.get(i + 1) : null;
          items.add(psychoCourseItem);
        }
      }
    }

    // 心理测试
    if (data.getPsyTests() != null && data.getPsyTests().size() > 0) {
      // 标题
      TitleItem psyTestTitle = new TitleItem();
      psyTestTitle.title = "测心小站";
      psyTestTitle.moreText = "更多";
      psyTestTitle.tag = "test";
      items.add(psyTestTitle);

      // 列表
      List<PsyRelayResponseJsonMapper.DataBean.PsyTestBean> psyTests = data.getPsyTests();
      int testSize = psyTests.size();
      for (int i = 0; i < testSize; ++i) {
        PsyTestItem testItem = new PsyTestItem();
        testItem.test = psyTests.get(i);
        items.add(testItem);
      }

      // 总数大于等于6，添加可换一批
      if (data.getPsyTestTotal() >= 6) {
        // The "another batch" row appears only when the server reports at least six tests in
        // total, however many are in this page.
        RefreshItem refreshItem = new RefreshItem();
        items.add(refreshItem);
      }
    }

    // 成长课程列表
    if (data.getGrowUpCourseList() != null && data.getGrowUpCourseList().size() > 0) {
      // 标题
      TitleItem courseTitle = new TitleItem();
      courseTitle.title = "成长课程";
      courseTitle.moreText = "更多";
      courseTitle.tag = "course";
      items.add(courseTitle);

      // 列表
      List<PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean> courses = data.getGrowUpCourseList();
      int courseSize = courses.size();
      // Every growth course is shown, two per row. Five courses give rows (0,1), (2,3) and
      // (4,null).
      for (int i = 0; i < courseSize; i += 2) {
        // 构造行对象
        CourseItem course = new CourseItem();
        course.left = courses.get(i);
        course.right = i + 1 < courseSize ? courses.get(i + 1) : null;
        items.add(course);
      }
    }

    // 灵魂话题
    if (data.getSoulTopicList() != null && data.getSoulTopicList().size() > 0) {
      TitleItem topicTitle = new TitleItem();
      topicTitle.title = "灵魂话题";
      topicTitle.moreText = "更多";
      topicTitle.tag = "topic";
      items.add(topicTitle);

      // Each topic row keeps a reference to the payload's bean, which refreshTopic relies on to
      // redraw after changing it.
      for (PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean topic : data.getSoulTopicList()) {
        TopicItem topicItem = new TopicItem();
        topicItem.topic = topic;
        items.add(topicItem);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Called only for positions below getItemCount, so items is non-null here.
    return items.get(position).getViewType();
  }

  public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    // The case numbers must match the getViewType values of the row classes. An unknown type
    // returns null.
    switch (viewType) {
      case 1:
        return new CurrentFmViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_fm_home_current_info, parent, false));

      case 2:
        return new TitleViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_fm_home_title, parent, false));

      case 3:
        return new FmListViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_fm_home_fm_list, parent, false));

      case 4:
        return new PsyTestViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_fm_home_test, parent, false));

      case 5:
        return new RefreshViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_fm_home_change_test, parent, false));

      case 6:
        return new CourseViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_fm_home_course, parent, false));

      case 7:
        return new TopicViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_fm_home_topic, parent, false));

      case 8:
        return new PsychoCourseViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_fm_home_psycho_course, parent, false));

      default:
        break;
    }
    return null;
  }

  public void bindItemViewHolder(BaseViewHolder viewHolder, int position) {
    // The raw BaseViewHolder type allows passing any FmItem, so a row and holder pairing is only
    // checked at runtime.
    viewHolder.bind(items.get(position));
  }


  @Override
  public int getItemCount() {
    // Reports zero before the first setData, so the list shows nothing instead of reading a null
    // list.
    return items != null ? items.size() : 0;
  }


  /**
   * Set this before setData if the first onCurrentFmChanged from the rebuild should be delivered.
   */
  public void setListener(FmHomeListener listener) {
    this.listener = listener;
  }

  /**
   * Events raised by the rows: section "more" links, item taps, FM button taps, test refresh,
   * changes of the current FM and horizontal drags in the FM strip.
   */
  public interface FmHomeListener {

    void onFmMoreClick();

    void onFmCommentClick(PsyRelayResponseJsonMapper.DataBean.FmListBean fm);

    void onFmPraiseClick(PsyRelayResponseJsonMapper.DataBean.FmListBean fm);

    void onFmCacheClick(PsyRelayResponseJsonMapper.DataBean.FmListBean fm);

    void onTestMoreClick();

    void onPsyTestClick(PsyRelayResponseJsonMapper.DataBean.PsyTestBean test);

    void onRefreshClick();

    void onCourseMoreClick();

    void onCourseClick(
        PsyRelayResponseJsonMapper.DataBean.GrowUpCourseListBean course);

    void onCurrentFmChanged(PsyRelayResponseJsonMapper.DataBean.FmListBean fm);

    void onTopicMoreClick();

    void onTopicClick(PsyRelayResponseJsonMapper.DataBean.SoulTopicListBean topic);

    void onHorizontalDragStart();

    void onHorizontalDragEnd();

    void onPsychoCourseMoreClick();

    void onPsychoCourseClick(PsychoCourseEntity careEntity);
  }

}
