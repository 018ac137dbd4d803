import com.bea.wli.bpm.runtime.ProcessState;
import com.bea.wli.file.FileEventSource;
import com.bea.wli.transform.runtime.DtfHandler;
import com.bea.xml.XmlObject;

import java.lang.reflect.Field;

import processes.LargeFileTransformation;
import processes.LargeFileTransformationImpl;

/**
 * Starts the LargeFile process for each file the file source hands on: a new process instance gets its
 * transformation (run by the transformation runtime) and its controls, then the subscription message.
 */
class ProcessHost
{
    static FileEventSource.Subscriber subscriber()
    {
        return ProcessHost::start;
    }

    static void start(XmlObject metaData) throws Exception
    {
        Object process = Class.forName("processes.LargeFile_wf").getDeclaredConstructor().newInstance();
        LargeFileTransformationImpl transformations = new LargeFileTransformationImpl();
        transformations.___handler = new DtfHandler(LargeFileTransformation.class);
        set(process, "transformations", transformations);
        ProcessState.enter(process);
        try
        {
            process.getClass().getMethod("subscription", XmlObject.class).invoke(process, metaData);
        }
        finally
        {
            ProcessState.enter(null);
        }
    }

    private static void set(Object process, String name, Object value) throws Exception
    {
        Field f = Class.forName("processes.LargeFile").getDeclaredField(name);
        f.setAccessible(true);
        f.set(process, value);
    }
}
