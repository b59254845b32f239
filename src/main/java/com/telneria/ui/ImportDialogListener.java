/*
 * Handles the import confirmation. On Yes it copies Person.db and Places.db from the public
 * Downloads folder over the app's Person and Places databases and reports which copies succeeded;
 * No does nothing.
 */
package com.telneria.ui;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.a.ephemeris.AssetFileUtils;

import java.io.File;

class ImportDialogListener implements DialogInterface.OnClickListener {

	final private ImportClickListener parent;

	ImportDialogListener(ImportClickListener parent) {
		this.parent = parent;
	} 

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			File sd = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
			StringBuffer sb = new StringBuffer("Imported");
			boolean status;
			status = AssetFileUtils.copyFile(new File(sd, "Person.db"), parent.settings.getActivity().getDatabasePath("Person"));
			// The message names only the copies whose copyFile call returned true; if both fail it
			// reads "Imported from" followed by the folder path.
			if (status) sb.append(" Person");
			status = AssetFileUtils.copyFile(new File(sd, "Places.db"), parent.settings.getActivity().getDatabasePath("Places"));
			if (status) sb.append(" Places");
			sb.append(" from ").append(sd.getAbsolutePath());
			Toast.makeText(parent.settings.getActivity(), sb.toString(), Toast.LENGTH_LONG).show();
			break;
		case DialogInterface.BUTTON_NEGATIVE:
			break;
		}
	}

}
