package com.ralratix.maps.ui.activities.more;

import a.b.c_2;

import com.ralratix.maps.model.DataHelper;

import javax.a.a_2;

public final class MorePresenterFactory implements c_2 {

    private final a_2<DataHelper> provider;

    public MorePresenterFactory(a_2<DataHelper> provider) {
        this.provider = provider;
    }

    public static c_2<MorePresenterImpl> create(a_2<DataHelper> provider) {
        return new MorePresenterFactory(provider);
    }

    public MorePresenterImpl get() {
        return new MorePresenterImpl(provider.b());
    }

    @Override
    public Object b() {
        return get();
    }
}
