// Stand-in for the host server's management API: a class-loader structure, kept in memory.
package weblogic.management.descriptors.application.weblogic;

public class ClassloaderStructureMBeanImpl implements weblogic.management.descriptors.application.weblogic.ClassloaderStructureMBean {
    private final java.util.List lClassloaderStructures = new java.util.ArrayList();
    private final java.util.List lModuleRefs = new java.util.ArrayList();

    public ClassloaderStructureMBean[] getClassloaderStructures() {
        return (ClassloaderStructureMBean[]) lClassloaderStructures.toArray(new ClassloaderStructureMBean[lClassloaderStructures.size()]);
    }

    public void addClassloaderStructure(ClassloaderStructureMBean s) {
        lClassloaderStructures.add(s);
    }

    public void removeClassloaderStructure(ClassloaderStructureMBean s) {
        lClassloaderStructures.remove(s);
    }

    public ModuleRefMBean[] getModuleRefs() {
        return (ModuleRefMBean[]) lModuleRefs.toArray(new ModuleRefMBean[lModuleRefs.size()]);
    }

    public void addModuleRef(ModuleRefMBean r) {
        lModuleRefs.add(r);
    }

    public void removeModuleRef(ModuleRefMBean r) {
        lModuleRefs.remove(r);
    }
}
