// Stand-in for the host server's management API: a class-loader structure of a weblogic-application.xml.
package weblogic.management.descriptors.application.weblogic;

public interface ClassloaderStructureMBean {
    ClassloaderStructureMBean[] getClassloaderStructures();

    void addClassloaderStructure(ClassloaderStructureMBean s);

    void removeClassloaderStructure(ClassloaderStructureMBean s);

    ModuleRefMBean[] getModuleRefs();

    void addModuleRef(ModuleRefMBean r);

    void removeModuleRef(ModuleRefMBean r);
}
