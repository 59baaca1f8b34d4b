/*
 * Declares a generic interface for objects that hand out a single component instance.
 */
package com.rentelio.pocketflip.presentation.core;

public interface ComponentProvider<Component> {

    Component getComponent();
}
