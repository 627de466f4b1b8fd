/*
 * Orders event lines by the number that leads each one once the first "[" and its following
 * spaces, and every "]", are removed.
 */
package com.obtania.task.view.other;

import java.util.Comparator;

final class TimeEntryComparator implements Comparator<String>
{
	final LogImportTask task;

	TimeEntryComparator (LogImportTask task)
	{
		this.task = task;
	}
	
	@Override
	public int compare (String lhs, String rhs)
	{
		// Times compare as doubles, so "[ 3.5]" sorts before "[12.0]", which plain string order
		// would not do.
		double lhsSeconds = Double.parseDouble (lhs.replaceFirst ("\\[\\s{0,}", "").replace ("]", "").split ("\\s{1,}")[0]);
		double rhsSeconds = Double.parseDouble (rhs.replaceFirst ("\\[\\s{0,}", "").replace ("]", "").split ("\\s{1,}")[0]);
		return lhsSeconds < rhsSeconds ? -1 : (lhsSeconds > rhsSeconds ? 1 : 0);
	}
}
