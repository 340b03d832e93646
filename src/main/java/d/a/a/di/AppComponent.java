package d.a.a.di;

import android.app.Application;

import co.valrinia.marketing.baseApplication.BaseApplicationBM;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Application-wide singleton component. build() throws unless setApplication was called first.
 */
@Singleton
public interface AppComponent extends f.a.b_2<BaseApplicationBM> {

    interface Builder {
        @NotNull
        Builder setApplication(@NotNull Application application);

        @NotNull
        AppComponent build();
    }

}
