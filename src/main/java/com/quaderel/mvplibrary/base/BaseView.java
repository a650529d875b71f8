/*
 * Empty marker type that bounds the view parameter of BasePresenter.
 */
package com.quaderel.mvplibrary.base;

public interface BaseView {
}
