/*
 * Declares a Theme list query alongside the BaseDao<Theme> operations.
 */
package com.fenvelia.brewsurvey.database.dao;

import com.fenvelia.brewsurvey.database.entity.Theme;

import java.util.List;

public abstract class ThemeDao extends BaseDao<Theme> {

    public abstract List<Theme> getAll();
}
