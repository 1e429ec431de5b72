/*
 * Adds empty onStart and onStop hooks on top of ModuleBase's onInit hook.
 */
package app.module;

public abstract class BaseModule extends ModuleBase {
    public void onStart() { }
    public void onStop() { }
}
