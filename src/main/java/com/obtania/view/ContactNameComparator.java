/*
 * Orders contact maps by their "name" entries using a collator for the Chinese locale, so names
 * follow that locale's collation rules rather than raw character codes.
 */
package com.obtania.view;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;

final class ContactNameComparator implements Comparator<Object> {

	final ContactPicker picker;

	ContactNameComparator(ContactPicker picker) {
		super();
		this.picker = picker;
	}

	@Override
	public final int compare(Object object1, Object object2) {

		Map<String, Object> map1 = (Map<String, Object>) object1;
		Map<String, Object> map2 = (Map<String, Object>) object2;

		return Collator.getInstance(Locale.CHINA).compare(map1.get("name"),
				map2.get("name"));
	}
}
