/*
 * Root module type with one empty onInit hook that subclasses may override.
 */
package app.module;

public abstract class ModuleBase {

    public void onInit() { }

}
