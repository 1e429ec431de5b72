/*
 * Declares the injection call BaseHiltFragment makes once per instance to fill an
 * ArchivePanelsFragment.
 */
package app.archive;

public interface ComponentInjector {
    void inject(ArchivePanelsFragment archivePanelsFragment);
}
