/*
 * Declares single and bulk insert, returning row ids, for the DAOs extending it.
 */
package com.fenvelia.brewsurvey.database.dao;

import java.util.Collection;

public abstract class BaseDao<T> {
    public abstract long insert(T object);

    public abstract long[] insertAll(Collection<T> objects);
}
