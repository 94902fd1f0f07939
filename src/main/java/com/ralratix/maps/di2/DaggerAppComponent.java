/*
 * Builds the app's object graph by hand. The builder takes the Application, and initialize wires
 * providers for an API client, a local data source, an update store, a Room store and a data
 * helper over those four, each cached for the component's life. Injecting the application sets its
 * five DaggerApplication injectors, with the activity one mapping the four activity classes to
 * subcomponent builders, and for MapsApplication it also sets dataHelper. Each activity
 * subcomponent is seeded with one activity and, on inject, gives it a presenter built from the
 * shared data helper and cached within that subcomponent.
 */
package com.ralratix.maps.di2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.ralratix.maps.MapsApplication;
import com.ralratix.maps.MapsApplicationInjector;
import com.ralratix.maps.di.DatabaseNameProvider;
import com.ralratix.maps.di.MainActivityInjector;
import com.ralratix.maps.di.MapActivityInjector;
import com.ralratix.maps.di.MoreActivityInjector;
import com.ralratix.maps.di.PreferencesNameProvider;
import com.ralratix.maps.di.SplashActivityInjector;
import com.ralratix.maps.model.DataHelper;
import com.ralratix.maps.model.DataHelperImpl;
import com.ralratix.maps.model.DataHelperImpl_Factory;
import com.ralratix.maps.model.api.MapApi;
import com.ralratix.maps.model.api.MapApiFactory;
import com.ralratix.maps.model.api.MapApiImpl;
import com.ralratix.maps.model.db.MapsStore;
import com.ralratix.maps.model.db.RoomMapsStore;
import com.ralratix.maps.model.db.RoomMapsStoreFactory;
import com.ralratix.maps.model.local.LocalDataSource;
import com.ralratix.maps.model.local.LocalDataSourceFactory;
import com.ralratix.maps.model.local.LocalDataSourceImpl;
import com.ralratix.maps.model.prefs.SharedPrefsUpdateStore;
import com.ralratix.maps.model.prefs.SharedPrefsUpdateStoreFactory;
import com.ralratix.maps.model.prefs.UpdateStore;
import com.ralratix.maps.ui.activities.main.MainActivity;
import com.ralratix.maps.ui.activities.main.MainContract;
import com.ralratix.maps.ui.activities.main.MainPresenterImpl;
import com.ralratix.maps.ui.activities.main.MainPresenterImpl_Factory;
import com.ralratix.maps.ui.activities.map.MapActivity;
import com.ralratix.maps.ui.activities.map.MapContract;
import com.ralratix.maps.ui.activities.map.MapPresenter;
import com.ralratix.maps.ui.activities.map.MapPresenterFactory;
import com.ralratix.maps.ui.activities.more.MoreActivity;
import com.ralratix.maps.ui.activities.more.MoreContract;
import com.ralratix.maps.ui.activities.more.MorePresenterFactory;
import com.ralratix.maps.ui.activities.more.MorePresenterImpl;
import com.ralratix.maps.ui.activities.splash.SplashActivity;
import com.ralratix.maps.ui.activities.splash.SplashContract;
import com.ralratix.maps.ui.activities.splash.SplashPresenter;
import com.ralratix.maps.ui.activities.splash.SplashPresenterFactory;
import com.ralratix.maps.ui.base.PresenterBinder;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  /**
   * This and the next three fields hand out subcomponent builders and feed the activity injector
   * map in injectBase and injectMapsApplication.
   */
  private Provider<MainActivityInjector.MainActivityComponent.Builder> mainActivityComponentBuilderProvider;

  private Provider<SplashActivityInjector.SplashActivityComponent.Builder> splashActivityComponentBuilderProvider;

  private Provider<MapActivityInjector.MapActivityComponent.Builder> mapActivityComponentBuilderProvider;

  private Provider<MoreActivityInjector.MoreActivityComponent.Builder> moreActivityComponentBuilderProvider;

  /**
   * Wrapped in DoubleCheck, so the first get creates the MapApiImpl and every later get returns
   * that same instance.
   */
  private Provider<MapApiImpl> apiServiceProvider;

  /**
   * Wraps the Application given to the builder; InstanceFactory returns that one object on every
   * get.
   */
  private Provider<Application> applicationProvider;

  /**
   * Like the other stores, created on the first get and then reused; it depends on the application
   * as its Context.
   */
  private Provider<LocalDataSourceImpl> repositoryProvider;

  private Provider<SharedPrefsUpdateStore> localRepositoryProvider;

  private Provider<RoomMapsStore> databaseProvider;

  /**
   * Shared by all four activity subcomponents, so every presenter and the application receive the
   * same DataHelperImpl.
   */
  private Provider<DataHelperImpl> dataHelperProvider;

  /**
   * Only reached through DaggerAppComponentBuilder.build, which has already thrown if no
   * application was set.
   */
  private DaggerAppComponent(DaggerAppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * The returned builder needs application called with a non-null value before build, or build
   * throws IllegalStateException.
   */
  public static AppComponent.AppComponentBuilder builder() {
    return new DaggerAppComponentBuilder();
  }

  /**
   * Order matters: each factory captures the provider fields passed to it at creation time, so a
   * field read here before it is assigned would be captured as null. applicationProvider must come
   * before the three stores, and all four stores must come before dataHelperProvider.
   */
  private void initialize(final DaggerAppComponentBuilder builder) {
    // These anonymous providers read no other field, so their place in the order does not matter;
    // each get makes a new builder, so each injected activity gets its own subcomponent.
    this.mainActivityComponentBuilderProvider =
        new Provider<MainActivityInjector.MainActivityComponent.Builder>() {
          @Override
          public MainActivityInjector.MainActivityComponent.Builder get() {
            return new MainActivitySubcomponentBuilder();
          }
        };

    this.splashActivityComponentBuilderProvider =
        new Provider<SplashActivityInjector.SplashActivityComponent.Builder>() {
          @Override
          public SplashActivityInjector.SplashActivityComponent.Builder get() {
            return new SplashActivitySubcomponentBuilder();
          }
        };

    this.mapActivityComponentBuilderProvider =
        new Provider<MapActivityInjector.MapActivityComponent.Builder>() {
          @Override
          public MapActivityInjector.MapActivityComponent.Builder get() {
            return new MapActivitySubcomponentBuilder();
          }
        };

    this.moreActivityComponentBuilderProvider =
        new Provider<MoreActivityInjector.MoreActivityComponent.Builder>() {
          @Override
          public MoreActivityInjector.MoreActivityComponent.Builder get() {
            return new MoreActivitySubcomponentBuilder();
          }
        };

    // MapApiFactory.create takes no dependencies, so this can be set before applicationProvider.
    this.apiServiceProvider = DoubleCheck.provider(com.ralratix.maps.model.api.MapApiFactory.create());

    // builder.application is non-null here because build checked it before calling the
    // constructor.
    this.applicationProvider = InstanceFactory.create(builder.application);

    // The raw (Provider) cast lets the Provider<Application> pass as a Provider<Context>, which
    // holds because Application is a Context.
    this.repositoryProvider =
        DoubleCheck.provider(
            LocalDataSourceFactory.create((Provider<Context>) (Provider) applicationProvider));

    // Second dependency comes from PreferencesNameProvider.create(); DoubleCheck keeps the first
    // store built.
    this.localRepositoryProvider =
        DoubleCheck.provider(
            SharedPrefsUpdateStoreFactory.create(
                (Provider<Context>) (Provider) applicationProvider, PreferencesNameProvider.create()));

    // Second dependency comes from DatabaseNameProvider.create(); DoubleCheck keeps the first
    // store built.
    this.databaseProvider =
        DoubleCheck.provider(
            RoomMapsStoreFactory.create(
                (Provider<Context>) (Provider) applicationProvider, DatabaseNameProvider.create()));

    // Each store provider is passed through a raw cast to the interface type
    // DataHelperImpl_Factory expects, such as MapApiImpl to MapApi.
    this.dataHelperProvider =
        DoubleCheck.provider(
            DataHelperImpl_Factory.create(
                (Provider<MapApi>) (Provider) apiServiceProvider,
                (Provider<LocalDataSource>) (Provider) repositoryProvider,
                (Provider<UpdateStore>) (Provider) localRepositoryProvider,
                (Provider<MapsStore>) (Provider) databaseProvider));
  }

  /**
   * Mirrors injectMapsApplication except that dataHelper is not set. Keep the two activity maps in
   * step when adding or removing an activity.
   */
  private DaggerApplication injectBase(DaggerApplication instance) {
    // The map holds four entries, matching the capacity hint given to newMapBuilder; the
    // dispatching injector looks up an activity's class here to find its subcomponent builder.
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(4)
                .put(MainActivity.class, (Provider) mainActivityComponentBuilderProvider)
                .put(SplashActivity.class, (Provider) splashActivityComponentBuilderProvider)
                .put(MapActivity.class, (Provider) mapActivityComponentBuilderProvider)
                .put(MoreActivity.class, (Provider) moreActivityComponentBuilderProvider)
                .build()));
    // Broadcast receivers, fragments, services and content providers get injectors over empty
    // maps, so none of them has a factory to find.
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    // Called only after all five injector fields are set, so the instance is marked injected once
    // everything is in place.
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Runs the same steps as injectBase, then sets dataHelper, so the application holds the same
   * helper instance that the presenters receive.
   */
  private MapsApplication injectMapsApplication(MapsApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(
        instance,
        DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(
            MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(4)
                .put(MainActivity.class, (Provider) mainActivityComponentBuilderProvider)
                .put(SplashActivity.class, (Provider) splashActivityComponentBuilderProvider)
                .put(MapActivity.class, (Provider) mapActivityComponentBuilderProvider)
                .put(MoreActivity.class, (Provider) moreActivityComponentBuilderProvider)
                .build()));
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(
        instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectFragmentInjector(
        instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectServiceInjector(
        instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectContentProviderInjector(
        instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    // The first get on this DoubleCheck provider creates the helper; a later get from a presenter
    // returns the same object.
    MapsApplicationInjector.injectDataHelper(instance, dataHelperProvider.get());
    return instance;
  }

  /**
   * The overload is chosen by static type: a MapsApplication passed as a DaggerApplication gets
   * only the base injection, with no dataHelper.
   */
  @Override
  public void inject(DaggerApplication app) {
    injectBase(app);
  }

  @Override
  public void inject(MapsApplication app) {
    // MapsApplication.applicationInjector calls inject(this) with static type MapsApplication, so
    // this overload runs and dataHelper is set.
    injectMapsApplication(app);
  }

  /**
   * Static nested builder: it needs no component instance, since it only collects the Application
   * before the component exists.
   */
  private static final class DaggerAppComponentBuilder implements AppComponent.AppComponentBuilder {
    private Application application;

    @Override
    public DaggerAppComponentBuilder application(Application application) {
      // checkNotNull throws NullPointerException on null, so a stored value is never null; a
      // second call replaces the first.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Catches build being called with no application call at all.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      // Passes itself so initialize can read the stored application.
      return new DaggerAppComponent(this);
    }
  }

  /**
   * Inner, not static, class so the subcomponent it builds can reach the outer component's
   * dataHelperProvider.
   */
  private final class MoreActivitySubcomponentBuilder
      extends MoreActivityInjector.MoreActivityComponent.Builder {
    private MoreActivity activity;

    @Override
    public MoreActivityInjector.MoreActivityComponent build() {
      // seedInstance must run before build; otherwise this throws.
      if (activity == null) {
        throw new IllegalStateException(MoreActivity.class.getCanonicalName() + " must be set");
      }
      return new MoreActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(MoreActivity activity) {
      // Rejects null with NullPointerException, so build finds activity missing only when
      // seedInstance was never called.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class MapActivitySubcomponentBuilder
      extends MapActivityInjector.MapActivityComponent.Builder {
    /**
     * Set only through seedInstance, which rejects null.
     */
    private MapActivity activity;

    @Override
    public MapActivityInjector.MapActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(MapActivity.class.getCanonicalName() + " must be set");
      }
      return new MapActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(MapActivity activity) {
      // A second seedInstance call replaces the first activity before build.
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class SplashActivitySubcomponentBuilder
      extends SplashActivityInjector.SplashActivityComponent.Builder {
    /**
     * Same seed-then-build order as the other builders: seedInstance first, then build.
     */
    private SplashActivity activity;

    @Override
    public SplashActivityInjector.SplashActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * Builder for MainActivity; build throws IllegalStateException if seedInstance was never called.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainActivityInjector.MainActivityComponent.Builder {
    private MainActivity activity;

    @Override
    public MainActivityInjector.MainActivityComponent build() {
      if (activity == null) {
        throw new IllegalStateException(MainActivity.class.getCanonicalName() + " must be set");
      }
      return new MainActivitySubcomponent(this);
    }

    @Override
    public void seedInstance(MainActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  /**
   * One subcomponent per injected MoreActivity; the seeded activity is not kept here.
   */
  private final class MoreActivitySubcomponent
      implements MoreActivityInjector.MoreActivityComponent {
    private Provider<MorePresenterImpl> presenterProvider;

    /**
     * Typed as the MoreContract.MorePresenter interface so the activity receives the contract
     * type, not the implementation.
     */
    private Provider<MoreContract.MorePresenter> scopedPresenterProvider;

    private MoreActivitySubcomponent(MoreActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final MoreActivitySubcomponentBuilder builder) {
      // Reads the outer component's dataHelperProvider, so the presenter gets the application-wide
      // helper.
      this.presenterProvider = MorePresenterFactory.create((Provider<DataHelper>) (Provider) DaggerAppComponent.this.dataHelperProvider);

      // DoubleCheck caches the first presenter, so this subcomponent hands out at most one however
      // often injectMoreActivity runs; the raw cast lets it serve the interface type.
      this.scopedPresenterProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    /**
     * Both fragment injectors get empty maps, so no fragment of this activity can be injected
     * through them.
     */
    private MoreActivity injectMoreActivity(MoreActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      // The get here creates the presenter on first injection, not when the subcomponent is built.
      PresenterBinder.setPresenter(instance, scopedPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MoreActivity arg0) {
      injectMoreActivity(arg0);
    }
  }

  private final class MapActivitySubcomponent
      implements MapActivityInjector.MapActivityComponent {
    private Provider<MapPresenter> presenterProvider;

    /**
     * Caches one MapContract.MapPresenterApi for the life of this subcomponent.
     */
    private Provider<MapContract.MapPresenterApi> scopedPresenterProvider;

    private MapActivitySubcomponent(MapActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final MapActivitySubcomponentBuilder builder) {
      // MapPresenterFactory receives the outer helper provider through a raw cast to
      // Provider<DataHelper>.
      this.presenterProvider = MapPresenterFactory.create((Provider<DataHelper>) (Provider) DaggerAppComponent.this.dataHelperProvider);

      this.scopedPresenterProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    private MapActivity injectMapActivity(MapActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      // Presenter is set after both fragment injectors, matching the other three subcomponents.
      PresenterBinder.setPresenter(instance, scopedPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MapActivity arg0) {
      injectMapActivity(arg0);
    }
  }

  private final class SplashActivitySubcomponent
      implements SplashActivityInjector.SplashActivityComponent {
    private Provider<SplashPresenter> presenterProvider;

    private Provider<SplashContract.Presenter> scopedPresenterProvider;

    private SplashActivitySubcomponent(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // The splash presenter shares the same DataHelperImpl as the other activities' presenters.
      this.presenterProvider = SplashPresenterFactory.create((Provider<DataHelper>) (Provider) DaggerAppComponent.this.dataHelperProvider);

      this.scopedPresenterProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      // Hands the cached SplashContract.Presenter to PresenterBinder for this activity.
      PresenterBinder.setPresenter(instance, scopedPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }
  }

  private final class MainActivitySubcomponent
      implements MainActivityInjector.MainActivityComponent {
    private Provider<MainPresenterImpl> presenterProvider;

    private Provider<MainContract.MainPresenterApi> scopedPresenterProvider;

    private MainActivitySubcomponent(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      // MainPresenterImpl_Factory gets the outer helper provider; DoubleCheck below keeps one
      // presenter per subcomponent.
      this.presenterProvider = MainPresenterImpl_Factory.create((Provider<DataHelper>) (Provider) DaggerAppComponent.this.dataHelperProvider);

      this.scopedPresenterProvider = DoubleCheck.provider((Provider) presenterProvider);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(
          instance, DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(Collections.emptyMap()));
      // The first injection creates the MainPresenterImpl; a repeat on this subcomponent gets the
      // same one.
      PresenterBinder.setPresenter(instance, scopedPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }
  }
}
