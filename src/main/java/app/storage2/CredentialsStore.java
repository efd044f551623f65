/*
 * Keeps the given LocalDataSources in a public field; the constructor reads the application
 * context but stores only the data source.
 */
package app.storage2;

import android.content.Context;

import events.CredentialsContract;

import providers.LocalDataSources;

public class CredentialsStore implements CredentialsContract
{
    public LocalDataSources store;

    public CredentialsStore(Context context, LocalDataSources store) {
        context.getApplicationContext();
        this.store = store;
    }
}
