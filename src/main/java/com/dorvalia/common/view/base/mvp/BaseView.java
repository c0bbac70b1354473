/*
 * Marker interface with no methods; BasePresenter bounds its view type by it.
 */
package com.dorvalia.common.view.base.mvp;

public interface BaseView {
}
