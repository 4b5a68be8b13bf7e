package fr.selrivan.referencecheck.utils;

import android.os.AsyncTask;

/**
 * Base of the screens' background tasks. Subclasses do their web call in doInBackground, off the
 * main thread, and touch views only in onPostExecute, which runs on the main thread afterwards.
 */
public class CAAsyncTask extends AsyncTask<Void, Void, Void> {

	public void startTask() {
		executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
	}
}
