/*
 * Holds a Dao reference that starts null and can be reassigned.
 */
package app.network;

import app.di.Dao;

public final class DaoHolder {
  public Dao dao;
}
