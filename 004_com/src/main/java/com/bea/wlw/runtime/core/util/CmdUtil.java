package com.bea.wlw.runtime.core.util;

import java.util.HashMap;

public final class CmdUtil
{
	/**
	 * Parses the given command line, identifying flags, i.e., those that
	 * begin with -. If a flag is followed by another flag or at the end of
	 * the command line, the flag is treated as a boolean flag; otherwise
	 * the flag is identifed to have an associated string value. The final
	 * return value is a HashMap, keyed by the flag name and whose values are
	 * either Boolean.TRUE or Strings.
	 *
	 * The HashMap contains a special entry, whose key is @REST. This entry
	 * stores all the command line arguments that occur after the last flag.
	 * This entry can be accessed as follows:
	 *
	 *   HashMap cmdline = parseArgs(args);
	 *   String[] rest = (String[]) cmdline.get("@REST");
	 *
	 * The parser stops when it sees a solitary - on the command line.
	 *
	 * @preconditions array of Strings, possibly containing flags
	 * @postconditions HashMap is initialized with flags and values
	 */ 
	public static HashMap parseArgs(String args[])
	{
		// Example: "-v -o out a b" maps v to TRUE, o to "out", and @REST to {"a","b"}.
		HashMap map = new HashMap();
		int i;
		int n = args.length;

		for (i=0; i<n; i++)
		{
			// Determine arg type.
			// if arg type is flag,
			//	now determine flag value
			// else
			//	done parsing

			if (args[i].startsWith("-"))
			{
				// Determine flag type.

				if (args[i].length() == 1)
				{
					// Skips the lone "-" so that it is left out of @REST.
					i++;
					break;
				}

				String flag, value = null;

				// Determine flag name.

				flag = args[i].substring(1);

				// Determine flag value.

				if ((i < n-1) && !args[i+1].startsWith("-"))
					value = args[++i];

				// Insert flag and value in hash map.

				map.put(flag, (value == null) ? (Object)Boolean.TRUE : 
								(Object)value);
			}
			else
			{
				// Flag parsing stops at the first non-flag argument, and everything after it,
				// flags included, goes into @REST.
				break;
			}
		}

		// Now, parse remaining args -- move args into an array.

		int m = n - i;
		String rest[] = new String[ m ];

		int u = 0;

		while (i < n)
		{
			rest[u++] = args[i++];
		}

		map.put("@REST", rest);

		return map;
	}

	/**
	 * Parses the given command line, identifying flags, i.e., those that
	 * begin with -.
	 *
	 * Each option of the form -name is stored in the hash map under its
	 * name with the value Boolean.TRUE.
	 *
	 * The HashMap contains a special entry, whose key is @REST. This entry
	 * stores all the command line arguments that are not options, plus
	 * everything after a solitary -.
	 * This entry can be accessed as follows:
	 *
	 *   HashMap cmdline = parseOptions(args);
	 *   String[] rest   = (String[]) cmdline.get("@REST");
	 *
	 * Option parsing stops when it sees a solitary - on the command line.
	 *
	 * @preconditions array of Strings, possibly containing flags
	 * @postconditions HashMap is initialized with flags and values
	 */ 
	public static HashMap parseOptions(String args[])
	{
		// Example: "-a x -b" maps a and b to TRUE and @REST to {"x"}; a lone "-" passes all later
		// arguments through.
		HashMap map = new HashMap();

		int n = args.length;
		int i;

		{
			int j = 0;

			for (i=0; i<n; i++)
			{
				if (args[i].startsWith("-"))
				{
					// j counts each "-" argument, including the lone "-", so that n-j matches the
					// number of arguments copied below.
					j++;

					if (args[i].length() == 1)
					{
						i++;
						break;
					}

					String option;

					option = args[i].substring(1);

					map.put(option, Boolean.TRUE);
				}
			}

			String arguments[] = new String[n-j];
			int x = 0;

			boolean done = false;

			for (i=0; i<n; i++)
			{
				if (!done)
				{
					if (args[i].startsWith("-"))
					{
						if (args[i].length() == 1)
							done = true;
					}
					else
						arguments[x++] = args[i];
				}
				else
					arguments[x++] = args[i];
			}

			map.put("@REST", arguments);
		}

		return map;
	}
}
