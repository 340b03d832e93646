/*
 * Declares the application-level injector for BaseApplicationBM and the builder that supplies the
 * Application; DaggerAppComponent provides the implementation.
 */
package d.a.a.di;

import android.app.Application;

import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import dagger.android.AndroidInjector;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Application-wide singleton component. build() throws unless application was called first.
 */
@Singleton
public interface AppComponent extends AndroidInjector<BaseApplicationBM> {

    /**
     * Implemented by DaggerAppComponent.AppComponentBuilder.
     */
    interface Builder {
        @NotNull
        Builder application(@NotNull Application application);

        @NotNull
        AppComponent build();
    }

}
