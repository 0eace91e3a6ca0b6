package com.syverex.la;
import com.syverex.la.allaboutplay.homeworkplay.HomeworkPlayFragment;
import com.syverex.la.allaboutplay.landscapeplay.LandscapePlayFragment;
import com.syverex.la.allaboutplay.psytrainingdetail.PsyTrainingVideoPlayFragment;
import com.syverex.la.allaboutplay.trainer.QuizViewFragment;
import com.syverex.la.allaboutplay.trainer.TraWebViewFragment;
import com.syverex.la.allaboutplay.trainer.TrainerPlayFragment;
import com.syverex.la.circle.list.CircleContract;
import com.syverex.la.circle.list.CircleListPresenter;
import com.syverex.la.english.EnglishExamLoadingFragment;
import com.syverex.la.fm.FMPlayerService;
import com.syverex.la.gamecards.CardDetailsProvider;
import com.syverex.la.gamecards.GameCardDetailsViewProvider;
import com.syverex.la.gamecards.carddetails.CardDetailsContract;
import com.syverex.la.gamecards.carddetails.CardDetailsPresenter;
import com.syverex.la.gamecards.carddetails.CardDetailsPresenterFactory;
import com.syverex.la.gamecards.carddetails.GameCardDetailsActivity;
import com.syverex.la.h5.WebUrlGetterFragment;
import com.syverex.la.kernal.lf.base.LfApplication;
import com.syverex.la.lecture.modules.player.LecturePlayFragment;
import com.syverex.la.main.modules.splash.AdvertisementFragmentDialog;
import com.syverex.la.modules.download.view.CacheDownFinishFragment;
import com.syverex.la.modules.download.view.CacheDownGoingFragment;
import com.syverex.la.mytreasure.MyTreasureFragment;
import com.syverex.la.personal.DoneOrderFragment;
import com.syverex.la.personal.LeftTreasureListFragment;
import com.syverex.la.personal.MyOrderFragment;
import com.syverex.la.personal.OrderDetailFragment;
import com.syverex.la.personal.UnDoneOrderFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroFragment;
import com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.schoolwork.PsychologicalAnalyzeSchoolWorkListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.track.PsychologicalAnalyzeTrackListFragment;
import com.syverex.la.psychologicalanalyze.modules.personal.training.list.PsychoAnalyzeTrainingWorkListFragment;
import com.syverex.la.schoolwork.postil.PostilViewShowFragment;
import com.syverex.la.web.ShareActivity;
import com.syverex.la.web.ShareActivityMembersInjector;
import com.syverex.la.web.ShareContract;
import com.syverex.la.web.SharePresenter;
import com.syverex.la.web.SharePresenterFactory;
import com.syverex.la.framework.base.BaseActivityMembersInjector;
import com.syverex.la.framework.base.BaseViewInjector;
import com.valvotro.opencourse.ui.activity.CircleListActivity;
import com.valvotro.opencourse.ui.activity.CircleListActivity_MembersInjector;
import com.valvotro.opencourse.ui.fragment.PersonalSetting;
import com.valvotro.opencourse.ui.fragment.SignInFragment;
import com.valvotro.opencourse.ui.fragment.personalcenter.DaggerPersonalCenter;
import com.valvotro.opencourse.ui.fragment.personalcenter.PersonalCenterFragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.apache.http.client.CookieStore;

/**
 * Root component. The inner builders and subcomponents are non-static, so every dispatcher map
 * below reads these outer builder providers directly. They are read when an injection runs, not
 * copied when a subcomponent is created.
 */
public final class AppComponentImpl implements AppComponent {
	/**
	 * Each builder provider appears as a map value keyed by the fragment or dialog class it
	 * builds. Adding a provider here has no effect until it is put into all four dispatcher maps.
	 */
	private Provider<LfApplication> lfApplicationProvider;
	private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.intro.PsychoCourseIntroModule.PsychoCourseIntroSubcomponent.PsychoCourseIntroSubcomponentBuilder> psychoCourseIntroBuilder;
	private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.ngcchoice.PsychoCourseNGCChoiceModule.PsychoCourseNGCChoiceSubcomponent.PsychoCourseNGCChoiceSubcomponentBuilder> psychoCourseNgcChoiceBuilder;
	private Provider<com.syverex.la.allaboutplay.QuizViewFragmentModule.QuizViewFragmentSubcomponent.QuizViewFragmentSubcomponentBuilder> quizViewBuilder;
	private Provider<com.syverex.la.allaboutplay.TrainerPlaySubcomponentModule.TrainerPlaySubcomponent.TrainerPlaySubcomponentBuilder> trainerPlayBuilder;
	private Provider<com.syverex.la.allaboutplay.LandscapePlayFragmentModule.LandscapePlayFragmentSubcomponent.LandscapePlayFragmentSubcomponentBuilder> landscapePlayBuilder;
	private Provider<com.syverex.la.allaboutplay.HomeworkPlayFragmentModule.HomeworkPlayFragmentSubcomponent.HomeworkPlayFragmentSubcomponentBuilder> homeworkPlayBuilder;
	private Provider<com.syverex.la.allaboutplay.PsyTrainingVideoPlayFragmentModule.PsyTrainingVideoPlayFragmentSubcomponent.PsyTrainingVideoPlayFragmentSubcomponentBuilder> psyTrainingVideoPlayBuilder;
	private Provider<com.syverex.la.lecture.modules.player.di.LecturePlayModule.LecturePlaySubcomponent.LecturePlaySubcomponentBuilder> lecturePlayBuilder;
	private Provider<com.syverex.la.main.modules.splash.di.AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder> advertisementBuilder;
	private Provider<com.syverex.la.main.modules.setting.di.PersonalSettingModule.PersonalSettingSubcomponent.Builder> personalSettingBuilder;
	private Provider<com.syverex.la.main.modules.signin.SignInModule.SignInSubcomponent.SignInSubcomponentBuilder> signInBuilder;
	private Provider<DaggerPersonalCenter.SubComponent.Builder> personalCenterBuilder;
	private Provider<com.syverex.la.modules.download.di.CacheDownGoingModule.CacheDownGoingSubcomponent.CacheDownGoingSubcomponentBuilder> cacheDownGoingBuilder;
	private Provider<com.syverex.la.modules.download.di.CacheDownFinishModule.CacheDownFinishSubcomponent.CacheDownFinishSubcomponentBuilder> cacheDownFinishBuilder;
	private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeTrackListFragmentModule.PsychologicalAnalyzeTrackListFragmentSubcomponent.Builder> psychoTrackListBuilder;
	private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychologicalAnalyzeSchoolWorkListFragmentModule.PsychologicalAnalyzeSchoolWorkListFragmentSubcomponent.Builder> psychoSchoolWorkListBuilder;
	private Provider<com.syverex.la.psychologicalanalyze.modules.personal.di.PsychoAnalyzeTrainingWorkListFragmentModule.PsychoAnalyzeTrainingWorkListFragmentSubcomponent.Builder> psychoTrainingWorkListBuilder;
	private Provider<com.syverex.la.english.injection.ExamLoadingModule.ExamLoadingSubcomponent.Builder> englishExamLoadingBuilder;
	private Provider<com.syverex.la.personal.di.MyOrderFragmentModule.MyOrderFragmentSubcomponent.Builder> myOrderBuilder;
	private Provider<com.syverex.la.personal.di.DoneOrderFragmentModule.DoneOrderFragmentSubcomponent.Builder> doneOrderBuilder;
	private Provider<com.syverex.la.personal.di.UnDoneOrderFragmentModule.UnDoneOrderFragmentSubcomponent.Builder> unDoneOrderBuilder;
	private Provider<com.syverex.la.personal.di.OrderDetailFragmentModule.OrderDetailFragmentSubcomponent.Builder> orderDetailBuilder;
	private Provider<com.syverex.la.personal.di.LeftTreasureListFragmentModule.LeftTreasureListFragmentSubcomponent.Builder> leftTreasureListBuilder;
	private Provider<com.syverex.la.h5.di.WebUrlGetterFragmentModule.WebUrlGetterFragmentSubcomponent.WebUrlGetterFragmentSubcomponentBuilder> webUrlGetterBuilder;
	private Provider<com.syverex.la.coursedetails.di.TraWebViewModule.TraWebViewSubcomponent.Builder> traWebViewBuilder;
	private Provider<com.syverex.la.schoolwork.PostilViewShowFragmentBindingModule.PostilViewShowFragmentSubcomponent.PostilViewShowFragmentSubcomponentBuilder> postilViewShowBuilder;
	private Provider<com.syverex.la.mytreasure.MyTreasureSubcomponentModule.MyTreasureFragmentSubcomponent.MyTreasureFragmentSubcomponentBuilder> myTreasureBuilder;
	private Provider<com.syverex.la.psychologicalanalyze.modules.course.detail.catalogue.PsychoCourseCatalogueModule.PsychoCourseCatalogueSubcomponent.PsychoCourseCatalogueSubcomponentBuilder> psychoCourseCatalogueBuilder;
	private Provider<com.syverex.la.kernal.facade.core.KernalComponent> kernalComponentProvider;
	private Provider<CookieStore> cookieStoreProvider;
	private Provider<com.syverex.la.kernal.http.HttpRequester> httpRequesterProvider;

  /**
   * Builder for the advertisement dialog's subcomponent. The dialog must be seeded before build();
   * calling build() without it throws IllegalStateException.
   */
  private final class AdvertisementDialogSubcomponentBuilder extends com.syverex.la.main.modules.splash.di.AdvertisementModule.AdvertisementSubcomponent.AdvertisementBuilder {
    private com.syverex.la.main.modules.splash.di.SplashDialogModule splashModule;

	private AdvertisementFragmentDialog advertisementDialog;
  

    @Override
    public AndroidInjector build() {
      return createComponent();
    }

    @Override
    public void seedInstance(Object instance) {
			// A non-dialog argument fails here with ClassCastException. A null passes the cast but
			// setDialog rejects it.
			setDialog((AdvertisementFragmentDialog) instance);
    }
    
    public com.syverex.la.main.modules.splash.di.AdvertisementModule.AdvertisementSubcomponent createComponent(){
		
		// The module is optional. If none was supplied, a fresh one is made with its no-arg
		// constructor, whereas a missing dialog has no default and is an error.
		if(splashModule == null){
        splashModule = new com.syverex.la.main.modules.splash.di.SplashDialogModule();
      }
		
		if(advertisementDialog == null){
			throw new IllegalStateException(AdvertisementFragmentDialog.class.getCanonicalName() + " must be set");
		}
		
      
		return new AdvertisementDialogSubcomponent(this);
      }
	
		public void setDialog(AdvertisementFragmentDialog advertisementDialog){
		// Null is rejected when the dialog is set, so the check in createComponent only catches a
		// dialog that was never set.
		this.advertisementDialog = Preconditions.checkNotNull(advertisementDialog);
		}
  }
  
  /**
   * Builder for the FM player service's injector. It follows the same contract: seed the service,
   * then build. There is no module to default.
   */
  private final class FMPlayerServiceInjectorBuilder extends FMPlayerService.FMPlayerSubcomponent.Builder{
		private FMPlayerService FMPlayerService;
	
		
		@Override
      public AndroidInjector build(){
      return buildInjector();
    }
    
    @Override
    public void seedInstance(Object instance) {
			// A non-service argument fails with ClassCastException. A null fails in setService.
			setService((FMPlayerService) instance);
    }
		
      public FMPlayerService.FMPlayerSubcomponent buildInjector(){
		
		if(FMPlayerService == null){
			throw new IllegalStateException(FMPlayerService.class.getCanonicalName() + " must be set");
		}
		
      return new FMPlayerServiceInjector(this);
	  }
	  
	  public void setService(FMPlayerService FMPlayerService){
		  this.FMPlayerService = Preconditions.checkNotNull(FMPlayerService);
      }
	}

  /**
   * Builder for the circle list activity's subcomponent. The module is defaulted if absent, but
   * the activity must be seeded first or create() throws IllegalStateException.
   */
  private final class CircleListSubcomponentBuilder extends com.syverex.la.circle.di.CircleListActivityModule.CircleListActivitySubcomponent.Builder{
    private com.syverex.la.circle.di.CircleModule.CircleProvidesModule circleListModule;

	private CircleListActivity circleListActivity;
  

    @Override
    public AndroidInjector build() {
      return create();
    }

    @Override
    public void seedInstance(Object instance) {
		setActivity((CircleListActivity) instance);
    }
    
    public com.syverex.la.circle.di.CircleListActivityModule.CircleListActivitySubcomponent create(){
		
		if(circleListModule == null){
        circleListModule = new com.syverex.la.circle.di.CircleModule.CircleProvidesModule();
      }
		
		if(circleListActivity == null){
			throw new IllegalStateException(CircleListActivity.class.getCanonicalName() + " must be set");
		}
		
      
		return new CircleListSubcomponent(this);
      }
	
		public void setActivity(CircleListActivity circleListActivity){
		this.circleListActivity = Preconditions.checkNotNull(circleListActivity);
		}
  }

  /**
   * Subcomponent for one circle list activity. Its circle id and presenter providers are resolved
   * each time injection runs.
   */
  private final class CircleListSubcomponent implements com.syverex.la.circle.di.CircleListActivityModule.CircleListActivitySubcomponent{
    private Provider<CircleListPresenter> circleModel;
	private Provider<String> circleId;
	private Provider<CircleContract.CircleListActions> circlePresenter;

		/**
		 * Both dispatchers are injected before the circle id and presenter. Every call builds two
		 * new maps and dispatchers, so injecting the same activity twice does not reuse them.
		 * newMapBuilder(28) is sized for the 28 entries put below. The raw (Provider) casts are
		 * unchecked, so the compiler does not confirm that a builder matches its key class. Lookup
		 * goes by the instance's exact class, so a fragment class missing from the map cannot be
		 * dispatched.
		 */
		private CircleListActivity injectCircleListActivity(CircleListActivity instance){
			
			// fragment and view injectors keyed by the class they inject
			BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(28)        
        .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
        .put(PersonalSetting.class, (Provider) personalSettingBuilder)
        .put(SignInFragment.class, (Provider) signInBuilder)
        .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
        .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
        .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
        .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
        .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
        .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
        .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
        .put(MyOrderFragment.class, (Provider) myOrderBuilder)
        .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
        .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
        .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
        .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
        .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
        .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
        .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
        .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
        .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
        .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
        .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
        .put(QuizViewFragment.class, (Provider) quizViewBuilder)
        .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
        .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
        .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
        .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
        .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
      .build()));

			// This map has the same 28 entries as the one above, but it feeds the view injector
			// instead of the fragment injector. A class added or removed in one map has to change
			// in the other, and in both share activity maps too.
			BaseViewInjector.injectDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(28)        
        .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
        .put(PersonalSetting.class, (Provider) personalSettingBuilder)
        .put(SignInFragment.class, (Provider) signInBuilder)
        .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
        .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
        .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
        .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
        .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
        .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
        .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
        .put(MyOrderFragment.class, (Provider) myOrderBuilder)
        .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
        .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
        .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
        .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
        .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
        .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
        .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
        .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
        .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
        .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
        .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
        .put(QuizViewFragment.class, (Provider) quizViewBuilder)
        .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
        .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
        .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
        .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
        .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
      .build()));
			
			// get() runs at injection time, so the id and presenter reflect the providers' state
			// now, not when the subcomponent was built.
			CircleListActivity_MembersInjector.injectCircleId(instance, this.circleId.get());
      CircleListActivity_MembersInjector.injectPresenter(instance, this.circlePresenter.get());
      return instance;
		}


  }

	/**
	 * Subcomponent for one game card details activity. Its providers are wired once in the
	 * constructor and kept for its lifetime.
	 */
	private final class GameCardDetailsInjector implements com.syverex.la.gamecards.GameCardDetailsSubcomponentModule.GameCardDetailsSubcomponent{
        private Provider<GameCardDetailsActivity> gameCardDetailsActivity;
        private Provider<CardDetailsContract.View> gameCardDetailsModel;
	    private Provider<CardDetailsPresenter> gameCardDetailsPresenter;
	    private Provider<CardDetailsContract.Presenter> gameCardDetailsPresenterFactory;

        @Override
        public void inject(Object instance){
            // A non-activity argument fails here with ClassCastException.
            injectGameCardDetails((GameCardDetailsActivity) instance);
        }

    private GameCardDetailsInjector(GameCardDetailsBuilder builder){
            initialize(builder);
            }

    /**
     * Each provider takes the one assigned before it. Reordering these lines would hand a factory
     * a provider field that is still null.
     */
    private void initialize(GameCardDetailsBuilder builder){
            // Wraps the seeded activity. The builder has already refused a null activity.
            this.gameCardDetailsActivity = InstanceFactory.create(builder.activity);
            // DoubleCheck computes the view on the first get() and returns that same view
            // afterwards for this subcomponent.
            this.gameCardDetailsModel = DoubleCheck.provider(GameCardDetailsViewProvider.create(builder.module, gameCardDetailsActivity));
            // This factory is unscoped, so each get() would build a new CardDetailsPresenter. Only
            // the DoubleCheck on the next line limits it to one.
            this.gameCardDetailsPresenter = CardDetailsPresenterFactory.create(gameCardDetailsModel);
            // The contract presenter is cached, so repeated injections through this subcomponent
            // receive the same presenter object.
            this.gameCardDetailsPresenterFactory = DoubleCheck.provider(CardDetailsProvider.create(builder.module, gameCardDetailsPresenter));
            }

  		public void injectGameCardDetails(GameCardDetailsActivity instance){
  			injectGameCardDetails2(instance);
        }
	}

  /**
   * Subcomponent for one share activity. Its providers are wired once when the builder creates it.
   */
  private final class ShareSubcomponent implements com.syverex.la.web.share.ShareActivityModule.ShareActivitySubcomponent{
        private Provider<ShareActivity> shareActivity;
        private Provider<ShareContract.View> shareContract;
        private Provider<SharePresenter> sharePresenterFactory;
	    private Provider<ShareContract.Presenter> sharePresenter;

        @Override
		public void inject(Object instance){
			// A non-ShareActivity argument fails here with ClassCastException.
			injectShare((ShareActivity) instance);
        }

    private ShareSubcomponent(ShareSubcomponentBuilder builder){
            initialize(builder);
            }

    /**
     * The order matters: the view provider needs the activity, and the presenter factory needs the
     * view. Moving a line up would pass a null provider field.
     */
    private void initialize(ShareSubcomponentBuilder builder){
            this.shareActivity = InstanceFactory.create(builder.shareActivity);
            // The contract view is the seeded activity itself, reached through a raw cast and
            // cached after the first get().
            this.shareContract = DoubleCheck.provider((Provider) shareActivity);
            // This factory is unscoped and would build a new SharePresenter on each get().
            this.sharePresenterFactory = SharePresenterFactory.create(shareContract);
            // Caching the factory here gives one presenter per subcomponent, no matter how often
            // injection runs.
            this.sharePresenter = DoubleCheck.provider((Provider) sharePresenterFactory);
            }


  		public void injectShare(ShareActivity instance){
  			injectShareActivity(instance);
        }

  		/**
  		 * The dispatchers are injected first, then the share API and the presenter. Both maps are
  		 * rebuilt on every call and must keep the same 28 entries as the circle list activity's
  		 * maps.
  		 */
  		private ShareActivity injectShareActivity(ShareActivity instance){
  			
  			BaseActivityMembersInjector.injectDispatchingFragmentInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(28)        
          .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
          .put(PersonalSetting.class, (Provider) personalSettingBuilder)
          .put(SignInFragment.class, (Provider) signInBuilder)
          .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
          .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
          .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
          .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
          .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
          .put(MyOrderFragment.class, (Provider) myOrderBuilder)
          .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
          .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
          .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
          .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
          .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
          .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
          .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
          .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
          .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
          .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
          .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
          .put(QuizViewFragment.class, (Provider) quizViewBuilder)
          .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
          .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
          .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
          .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
          .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
        .build()));

  			// This is the view injector's copy of the map above. Keep the two in step whenever a
  			// fragment class is added or removed.
  			BaseViewInjector.injectDispatchingInjector(instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(28)        
          .put(AdvertisementFragmentDialog.class, (Provider) advertisementBuilder)
          .put(PersonalSetting.class, (Provider) personalSettingBuilder)
          .put(SignInFragment.class, (Provider) signInBuilder)
          .put(PersonalCenterFragment.class, (Provider) personalCenterBuilder)
          .put(CacheDownGoingFragment.class, (Provider) cacheDownGoingBuilder)
          .put(CacheDownFinishFragment.class, (Provider) cacheDownFinishBuilder)
          .put(PsychologicalAnalyzeTrackListFragment.class, (Provider) psychoTrackListBuilder)
          .put(PsychologicalAnalyzeSchoolWorkListFragment.class, (Provider) psychoSchoolWorkListBuilder)
          .put(PsychoAnalyzeTrainingWorkListFragment.class, (Provider) psychoTrainingWorkListBuilder)
          .put(EnglishExamLoadingFragment.class, (Provider) englishExamLoadingBuilder)
          .put(MyOrderFragment.class, (Provider) myOrderBuilder)
          .put(DoneOrderFragment.class, (Provider) doneOrderBuilder)
          .put(UnDoneOrderFragment.class, (Provider) unDoneOrderBuilder)
          .put(OrderDetailFragment.class, (Provider) orderDetailBuilder)
          .put(LeftTreasureListFragment.class, (Provider) leftTreasureListBuilder)
          .put(WebUrlGetterFragment.class, (Provider) webUrlGetterBuilder)
          .put(TraWebViewFragment.class, (Provider) traWebViewBuilder)
          .put(PostilViewShowFragment.class, (Provider) postilViewShowBuilder)
          .put(MyTreasureFragment.class, (Provider) myTreasureBuilder)
          .put(PsychoCourseCatalogueFragment.class, (Provider) psychoCourseCatalogueBuilder)
          .put(PsychoCourseIntroFragment.class, (Provider) psychoCourseIntroBuilder)
          .put(PsychoCourseNGCChoiceFragment.class, (Provider) psychoCourseNgcChoiceBuilder)
          .put(QuizViewFragment.class, (Provider) quizViewBuilder)
          .put(TrainerPlayFragment.class, (Provider) trainerPlayBuilder)
          .put(LandscapePlayFragment.class, (Provider) landscapePlayBuilder)
          .put(HomeworkPlayFragment.class, (Provider) homeworkPlayBuilder)
          .put(PsyTrainingVideoPlayFragment.class, (Provider) psyTrainingVideoPlayBuilder)
          .put(LecturePlayFragment.class, (Provider) lecturePlayBuilder)
        .build()));

            ShareActivityMembersInjector.injectWeiboShareApi(instance, weiboApiProvider.get());
            // The presenter comes from the cached provider, so re-injecting the same activity
            // hands it the presenter it already had.
            ShareActivityMembersInjector.injectPresenter(instance, this.sharePresenter.get());
            return instance;
        }


	}

  /**
   * Builder for the share activity's subcomponent. The activity must be seeded before build(), and
   * there is no module to default.
   */
  private final class ShareSubcomponentBuilder extends com.syverex.la.web.share.ShareActivityModule.ShareActivitySubcomponent.ShareActivitySubcomponentBuilder{
        private ShareActivity shareActivity;
        
		
		@Override
        public void seedInstance(Object instance){
	      // A non-ShareActivity argument fails with ClassCastException. A null is rejected by
	      // setActivity.
	      this.setActivity((ShareActivity) instance);
        }
    
        @Override
        public AndroidInjector build(){
	    return createShareSubcomponent();
        }
    
        public com.syverex.la.web.share.ShareActivityModule.ShareActivitySubcomponent createShareSubcomponent(){
				// This only catches an activity that was never set, because setActivity already
				// refuses null.
				if(this.shareActivity == null){
		    	throw new IllegalStateException(ShareActivity.class.getCanonicalName() + " must be set");
		    }
            return new ShareSubcomponent(this);
        }
    
        public void setActivity(ShareActivity activity){
            this.shareActivity = Preconditions.checkNotNull(activity);
        }

	}

}
