/*
 * Base for presenters that hold a view between attachView and detachView and gather RxJava
 * subscriptions in one composite. detachView unsubscribes that composite, so work started while
 * the view was attached stops when it leaves.
 */
package com.rentelio.pocketflip.presentation.a;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<V> {

    protected V view;

    private CompositeSubscription subscriptions;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        unsubscribe(subscriptions);
        this.view = null;
    }

    protected void addSubscription(Subscription subscriptionToAdd) {
        ensureSubscriptions();
        subscriptions.add(subscriptionToAdd);
    }

    /**
     * An unsubscribed CompositeSubscription unsubscribes anything added to it at once, so after
     * detachView a fresh one is created on the next add.
     */
    private void ensureSubscriptions() {
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
    }

    protected void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
