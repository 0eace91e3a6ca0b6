/*
 * Builds a scrolling live-course screen from a list of integer section codes, where each code
 * picks one row type: 1 an image banner, 2 an open-class carousel, 3 a horizontal strip of sale
 * items and 4 a two-column grid of classic videos. getItemViewType returns the code stored at a
 * position, onCreateViewHolder inflates the layout for that code, and onBindViewHolder connects
 * the row to its data list. The banner and open-class rows hand their lists to a ConvenientBanner,
 * whose page holders fill each page. The sale and classic rows own nested adapters built from the
 * shared lists. All clicks go to one OnRecyclerViewListener, which should be set before rows are
 * created because the nested adapters copy it when their holder is constructed.
 */
package com.valvotro.opencourse.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syverex.la.framework.constants.ImageOptions;
import com.syverex.la.kernal.lf.facade.ImageFacade;
import com.valvotro.opencourse.R;
import com.valvotro.opencourse.entity.AppBannerEntity;
import com.valvotro.opencourse.entity.MainLiveEntity;
import com.valvotro.opencourse.homepagemodule.cbbanner.CBViewHolderCreator;
import com.valvotro.opencourse.homepagemodule.cbbanner.ConvenientBanner;
import com.valvotro.opencourse.homepagemodule.cbbanner.Holder;
import com.valvotro.opencourse.homepagemodule.cbbanner.OnItemClickListener;
import com.valvotro.opencourse.http.ApiRequester;

import java.util.ArrayList;

public class LiveAdapter extends RecyclerView.Adapter {

	/**
	 * Used to build the nested adapters and their layout managers.
	 */
	private Context mContext;
	/**
	 * Section codes in display order, for example [1, 2, 3, 4] gives banner, open classes, sale
	 * and classic rows, top to bottom; only codes 1 to 4 have a layout.
	 */
	private ArrayList<Integer> mMainList;
	private ArrayList<AppBannerEntity> mBannerList;
	private ArrayList<MainLiveEntity> mOpenLiveList;
	private ArrayList<MainLiveEntity> mSaleLiveList;
	private ArrayList<MainLiveEntity> mClassicLiveList;
	/**
	 * Receives every click from this screen; holders pass the value they see at construction to
	 * the nested sale and classic adapters.
	 */
	private OnRecyclerViewListener mOnRecyclerViewClick;

	/**
	 * The lists are stored by reference, not copied, so the caller and this adapter share the same
	 * list objects.
	 */
	public LiveAdapter(Context context, ArrayList<Integer> mainList, ArrayList<AppBannerEntity> bannerList, ArrayList<MainLiveEntity> openLiveList, ArrayList<MainLiveEntity> mSaleLiveList, ArrayList<MainLiveEntity> classicLiveList){
		mContext = context;
		mMainList = mainList;
		mBannerList = bannerList;
		mOpenLiveList = openLiveList;
		this.mSaleLiveList = mSaleLiveList;
		this.mClassicLiveList = classicLiveList;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type is the section code returned by getItemViewType.
		if (viewType == 1){
			return new BannerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_live_banner, null));
		}else if (viewType == 2){
			return new OpenClassViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_live_open, null));
		}else if (viewType == 3){
			return new SalePriceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_live_sale, null));
		}else if (viewType == 4){
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fragment_live_classic, null);
			// Inflating with a null parent drops the root layout params from the XML, so this row
			// is given match_parent width and wrap_content height explicitly.
			view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			return new ClassicVideoViewHolder(view);
		}
		// Reached only for a code other than 1 to 4.
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof BannerViewHolder){
			BannerViewHolder viewHolder =(BannerViewHolder)holder;
			// A banner with a single page stops the auto-turning started in the holder constructor
			// and disables looping, so one image stays still.
			if (mBannerList.size() == 1){
				viewHolder.mBanner.stopTurning();
				viewHolder.mBanner.setCanLoop(false);
			}
			// The creator is asked for a fresh BannerItemViewHolder for each page the banner
			// builds.
			viewHolder.mBanner.setPages(new CBViewHolderCreator<BannerItemViewHolder>() {
				@Override
				public BannerItemViewHolder createHolder() {
					return new BannerItemViewHolder();
				}
			}, mBannerList);

			viewHolder.mBanner.setPageIndicator(new int[]{R.drawable.course_recommend_point_n, R.drawable.course_recommend_point_s});
			viewHolder.mBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
			viewHolder.mBanner.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					// Forwards the index of the tapped banner page.
					mOnRecyclerViewClick.onBannerClick(position);
				}
			});

		}else if (holder instanceof OpenClassViewHolder){
			OpenClassViewHolder openClassViewHolder = (OpenClassViewHolder)holder;
			// Same single-page rule as the banner: one open class does not rotate or loop.
			if (mOpenLiveList.size() == 1){
				openClassViewHolder.mOpenBanner.stopTurning();
				openClassViewHolder.mOpenBanner.setCanLoop(false);
			}
			openClassViewHolder.mOpenBanner.setPages(new CBViewHolderCreator<OpenClassItemViewHolder>() {
				@Override
				public OpenClassItemViewHolder createHolder() {
					return new OpenClassItemViewHolder();
				}
			}, mOpenLiveList);

			openClassViewHolder.mOpenBanner.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					// The listener may be unset here, so the tap is dropped in that case.
					if (mOnRecyclerViewClick != null){
						mOnRecyclerViewClick.onOpenClassClick(position);
					}
				}
			});
		}else if (holder instanceof SalePriceViewHolder){
			SalePriceViewHolder saleViewHolder = (SalePriceViewHolder)holder;
			// Each bind creates a new horizontal layout manager and attaches the adapter the
			// holder already owns.
			saleViewHolder.saleRecyclerView.setHasFixedSize(true);
			LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
			mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
			saleViewHolder.saleRecyclerView.setLayoutManager(mLayoutManager);
			saleViewHolder.saleRecyclerView.setAdapter(saleViewHolder.saleAdapter);
			saleViewHolder.moreTv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnRecyclerViewClick != null) {
						mOnRecyclerViewClick.onMoreClick();
					}
				}
			});
		}else if (holder instanceof ClassicVideoViewHolder){
			ClassicVideoViewHolder videoViewHolder = (ClassicVideoViewHolder)holder;
			videoViewHolder.classicRecyclerView.setHasFixedSize(true);
			// Two columns, so classic videos fill the grid left to right, two per grid row.
			GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
			videoViewHolder.classicRecyclerView.setLayoutManager(gridLayoutManager);
			videoViewHolder.classicRecyclerView.setAdapter(videoViewHolder.classicVideoAdapter);
		}
	}

	@Override
	public int getItemCount() {
		// A null section list gives an empty screen, so getItemViewType is never asked for a
		// position.
		return (mMainList == null) ? 0 : mMainList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// The stored code itself is the view type, so a position's row kind depends only on
		// mMainList.
		return (mMainList == null) ? 0 : mMainList.get(position);
	}

	public void setOnRecyclerViewClick(OnRecyclerViewListener onRecyclerViewClick) {
		this.mOnRecyclerViewClick = onRecyclerViewClick;
	}

	/**
	 * Starts auto-turning every 3000 ms as soon as the holder exists; onBindViewHolder stops it
	 * again when only one banner is present.
	 */
	class BannerViewHolder extends RecyclerView.ViewHolder {
		public ConvenientBanner mBanner;
		public BannerViewHolder(View itemView) {
			super(itemView);
			mBanner = (ConvenientBanner) itemView.findViewById(R.id.item_fragment_live_banner);
			mBanner.startTurning(3000);
		}
	}

	class OpenClassViewHolder extends RecyclerView.ViewHolder {
		public ConvenientBanner mOpenBanner;

		public OpenClassViewHolder(View itemView) {
			super(itemView);
			mOpenBanner = (ConvenientBanner) itemView.findViewById(R.id.item_fragment_live_open);
			mOpenBanner.startTurning(3000);
		}
	}

	/**
	 * The nested adapter is built once per holder from mSaleLiveList and from the listener value
	 * current at that moment, so a later setOnRecyclerViewClick call does not reach it.
	 */
	class SalePriceViewHolder extends RecyclerView.ViewHolder {
		public SalePriceLiveAdapter saleAdapter;
		public TextView moreTv;
		public RecyclerView saleRecyclerView;

		public SalePriceViewHolder(final View itemView) {
			super(itemView);
			moreTv = (TextView) itemView.findViewById(R.id.item_fragment_live_sale_more_tv);
			saleRecyclerView= (RecyclerView) itemView.findViewById(R.id.item_fragment_live_sale_rcv);
			saleAdapter= new SalePriceLiveAdapter(mContext, mSaleLiveList);
			saleAdapter.setOnRecyclerViewClick(mOnRecyclerViewClick);
		}

	}

	/**
	 * Like the sale holder, it builds its grid adapter once from mClassicLiveList and copies the
	 * listener value held when the holder is created.
	 */
	class ClassicVideoViewHolder extends RecyclerView.ViewHolder {
		public RecyclerView classicRecyclerView;
		public ClassicVideoAdapter classicVideoAdapter;
		public ClassicVideoViewHolder(View itemView) {
			super(itemView);
			classicRecyclerView = (RecyclerView) itemView.findViewById(R.id.item_fragment_live_classic_rcv);
			classicVideoAdapter = new ClassicVideoAdapter(mContext,
					mClassicLiveList);
			classicVideoAdapter.setOnRecyclerViewClick(mOnRecyclerViewClick);
		}

	}

	/**
	 * createView makes one stretched ImageView showing a placeholder; UpdateUI replaces it with
	 * the image at imageBaseUrl plus the entity's relative path, and keeps the placeholder when
	 * the path is empty.
	 */
	class BannerItemViewHolder implements Holder<AppBannerEntity> {
		private ImageView imageView;
		@Override
		public View createView(Context context) {
			imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);//可以再指定拉伸样式
			imageView.setImageResource(R.drawable.live_banner_default_icon);
			return imageView;
		}

		@Override
		public void UpdateUI(Context context, final int position, AppBannerEntity data) {
			if (!TextUtils.isEmpty(data.getImagePath())){
				ImageFacade.display(imageView, ApiRequester.imageBaseUrl.concat(data.getImagePath()), ImageOptions.defaultImageOptions);
			}
		}
	}

	/**
	 * The views are looked up in createView, so UpdateUI relies on createView having run first for
	 * the same holder.
	 */
	class OpenClassItemViewHolder implements Holder<MainLiveEntity> {
		private TextView numTv;
		private TextView liveStatueTv;
		private TextView liveNameTv;
		private TextView liveTimeTv;
		private TextView liveTeacherTv;

		@Override
		public View createView(Context context) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_head_live_open, null);
			numTv = (TextView)view.findViewById(R.id.item_recommend_head_open_live_num_tv);
			liveStatueTv = (TextView)view.findViewById(R.id.item_recommend_head_open_live_statue_tv);
			liveNameTv = (TextView)view.findViewById(R.id.item_recommend_head_open_live_name_tv);
			liveTimeTv = (TextView)view.findViewById(R.id.item_recommend_head_open_live_time_tv);
			liveTeacherTv = (TextView)view.findViewById(R.id.item_recommend_head_open_live_teacher_tv);
			return view;
		}

		@Override
		public void UpdateUI(Context context, final int position, MainLiveEntity data) {
			// Purchase count followed by a localized suffix string.
			numTv.setText(data.getNumOfBuy() +  context.getString(R.string.str_live_detail_already));
			// Statuses 1 to 4 each choose a label, text color and background; any other value gets
			// the same look as status 1.
			switch (data.getLiveStatus()) {
				case 1://未开始
					liveStatueTv.setText(context.getString(R.string.live_statue_wait));
					liveStatueTv.setTextColor(context.getResources().getColor(R.color.color_6eb92b));
					liveStatueTv.setBackgroundResource(R.drawable.shape_6eb92b_white);
					break;
				case 2://直播准备中
					liveStatueTv.setText(context.getString(R.string.live_statue_prepare));
					liveStatueTv.setTextColor(context.getResources().getColor(R.color.color_ffff9600));
					liveStatueTv.setBackgroundResource(R.drawable.shape_ff9600_transparency);
					break;
				case 3://直播进行中
					liveStatueTv.setText(context.getString(R.string.live_statue_ing));
					liveStatueTv.setTextColor(context.getResources().getColor(R.color.color_ffff9600));
					liveStatueTv.setBackgroundResource(R.drawable.shape_ff9600_transparency);
					break;
				case 4://已结束
					liveStatueTv.setText(context.getString(R.string.live_statue_over));
					liveStatueTv.setTextColor(context.getResources().getColor(R.color.color_999999));
					liveStatueTv.setBackgroundResource(R.drawable.shape_999999_white);
					break;
				default:
					liveStatueTv.setText(context.getString(R.string.live_statue_wait));
					liveStatueTv.setTextColor(context.getResources().getColor(R.color.color_6eb92b));
					liveStatueTv.setBackgroundResource(R.drawable.shape_6eb92b_white);
			}
			liveNameTv.setText(data.getName());
			// Start date and start time joined with one space.
			liveTimeTv.setText(data.getStartDate().concat(" ").concat(data.getStartTime()));
			// The speaker string is a format pattern that receives the teacher name.
			liveTeacherTv.setText(String.format(context.getString(R.string.str_speaker), data.getTeacherName()));
		}
	}

	/**
	 * This class itself calls only onMoreClick, onOpenClassClick and onBannerClick; the listener
	 * is also handed to the nested sale and classic adapters.
	 */
	public interface OnRecyclerViewListener{
		void onMoreClick();
		void onOpenClassClick(int position);
		void onBannerClick(int position);
		void onSalePriceClick(int position);
		void onClassicVideoClick(int position);
	}
}
