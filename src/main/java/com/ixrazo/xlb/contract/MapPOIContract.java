/*
 * Declares a view interface and a presenter that add nothing to BaseView and BasePresenter, so no
 * request or callback is defined here.
 */
package com.ixrazo.xlb.contract;

import com.quaderel.mvplibrary.base.BasePresenter;
import com.quaderel.mvplibrary.base.BaseView;

public class MapPOIContract {

    public interface ICompetitorView extends BaseView {
    }

    public static class CompetitorPresenter extends BasePresenter<ICompetitorView> {

    }
}
