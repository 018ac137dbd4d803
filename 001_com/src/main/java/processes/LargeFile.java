package processes;

import com.bea.jpd.JpdContext;
import com.bea.jpd.ProcessDefinition;
import com.bea.wli.control.dynamicProperties.FileControlPropertiesDocument;
import com.bea.xml.XmlObject;

import customer.CustomerMflObject;

/**
 * Process logic for loading a file line by line into the database in batches.
 */
public class LargeFile implements ProcessDefinition
{
	public CustomerMflObject CustomerRecord;
	/**
	 * Upper bound on the batch counter; since foo allows counter equal to loopCount, a batch holds
	 * up to loopCount + 1 records (11 with the default of 10).
	 */
	public int loopCount = 10;
	public int counter;
	/**
	 * Lines read over the whole run (a skipped line too); unlike counter it is never reset, so perform can
	 * average over all batches.
	 */
	public int TotalCount = 0;
	public long TotalTime = 0L;
	public long startTime = 0L;

	/** Document which stores the event generator meta data */
	public XmlObject FileEGMetaData;

	/** Document that stores the properties used to read the file */
	public FileControlPropertiesDocument DynamicProps;
	/**
	 * Last line read from the file; null means the end of the file and stops both loops.
	 */
	public String strLine = null;

	static final long serialVersionUID = 1L;
	public Callback callback;

	/** File control for reading the input file */
	private ReadFile ReadFile;

	/** File control for writing output */
	private WriteFile WriteFile;

	/** Database control */
	private DB DB;

	/** Transformation which maps the file record to the db structure */
	private LargeFileTransformation transformations;

	JpdContext context;

	public void subscription(XmlObject fileEGMetaData)
	{
		FileEGMetaData = fileEGMetaData;
	}

	/** Reads a line from the file */
	public void readFileReadLine() throws Exception
	{
		strLine = ReadFile.readLine();
	}

	/** Sets the dynamic properties on the file control */
	public void readFileSetProperties() throws Exception
	{
		ReadFile.setProperties(DynamicProps);
	}

	/** Reads the next line inside the insert loop */
	public void readFileReadLine1() throws Exception
	{
		strLine = ReadFile.readLine();
	}

	/** Maps the record and inserts it into the db */
	public void dBInsert() throws Exception
	{
		// The mapped record comes from the last perform2 call, so perform2 must run first in each
		// iteration; a line perform2 could not parse leaves no record and is skipped.
		if (CustomerRecord == null)
		{
			return;
		}
		LargeFileTransformation.DBinsertObject mTemp = transformations.DBinsert(CustomerRecord);
		DB.insert(mTemp.custid, mTemp.name, mTemp.address, mTemp.city, mTemp.state, mTemp.zip, mTemp.area_code, mTemp.phone);
	}

	/** Reads the first line of the file */
	public void readFileReadLine11() throws Exception
	{
		strLine = ReadFile.readLine();
	}

	public void perform() throws Exception
	{
		System.out.println("done");
		// Elapsed time since perform1; with TotalTime 5000 ms and TotalCount 1000 the printed
		// average is 5, using integer division.
		TotalTime = System.currentTimeMillis() - startTime;
		// Guards against division by zero when the file had no records.
		if (TotalCount > 0)
		{
			System.out.println("AvgTime=" + TotalTime / TotalCount);
		}
	}

	/** Builds the dynamic file control properties from the event meta data */
	public void perform1() throws Exception
	{
		// Timing starts here, before the file is opened, so the average includes setup time.
		startTime = System.currentTimeMillis();
		DynamicProps = FileControlPropertiesDocument.Factory.newInstance();
		try
		{
			// A failure to copy the metadata is only printed, so the file control is then
			// configured from an empty properties document.
			DynamicProps.set(FileEGMetaData);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void perform3() throws Exception
	{
		// counter limits the current batch, and TotalCount feeds the final average.
		counter++;
		TotalCount++;
	}

	/** Continues while lines remain and the batch counter is within loopCount */
	public boolean foo()
	{
		// Both the end of the file and the batch limit end the inner loop; the outer loop then
		// starts a new batch if lines remain.
		if (strLine != null && counter <= loopCount)
		{
			return true;
		}
		return false;
	}

	/** Converts the line into a structured record, in order to insert it into the DB */
	public void perform2() throws Exception
	{
		try
		{
			// A parse failure is printed and leaves no record, so dBInsert skips the line.
			CustomerRecord = CustomerMflObject.newInstance(strLine);
			CustomerRecord.convertToXml();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			CustomerRecord = null;
		}
	}

	/** Continues until the end of the file is reached */
	public boolean checkLine()
	{
		if (strLine != null)
		{
			return true;
		}
		return false;
	}

	public void perform4() throws Exception
	{
		// Runs at the start of each outer iteration so every batch begins counting from zero.
		counter = 0;
	}

	public interface Callback
	{
	}
}
