/*
 * Maps the UserPlanDetails model onto the `UserPlanDetails` table, which has four columns keyed by
 * servicePackageId. It moves field values both ways: into SQL statements and ContentValues on
 * write, and out of a cursor on read. Booleans are stored as 1 or 0, and dates go through the ya2
 * converter taken from the holder at construction. Every insert, save, update and load puts the
 * model into the model cache under its servicePackageId, and each delete evicts that entry first.
 * The overloads taking Object cast their argument and forward to the typed versions.
 */
package com.elnetec.data.memory.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.a;

import java.util.Date;

import unnamed.a1b;
import unnamed.b1b;
import unnamed.dz3;
import unnamed.fr0;
import unnamed.i25;
import unnamed.i98;
import unnamed.ih9;
import unnamed.k66;
import unnamed.kb4;
import unnamed.pa2;
import unnamed.ps9;
import unnamed.pz6;
import unnamed.qs9;
import unnamed.ra2;
import unnamed.rr0;
import unnamed.rs9;
import unnamed.t49;
import unnamed.ta2;
import unnamed.te8;
import unnamed.ua0;
import unnamed.ua2;
import unnamed.uh6;
import unnamed.wn7;
import unnamed.ya2;
import unnamed.z0b;
import unnamed.zp1;

public final class UserPlanDetails_Table extends pz6 {
    /**
     * The order here matches the column order in getCompiledStatementQuery and the positions bound
     * by bindToInsertStatement.
     */
    public static final i25[] ALL_COLUMN_PROPERTIES;

    public static final i98 isPromoAccess;
    public static final i98 planName;
    public static final i98 servicePackageId;
    public static final a1b updatedAt;
    private final ya2 dateConverter;
    static {
        servicePackageId = new i98(UserPlanDetails.class, "servicePackageId");
        planName = new i98(UserPlanDetails.class, "planName");
        isPromoAccess = new i98(UserPlanDetails.class, "isPromoAccess");

        // The date converter is resolved lazily from the registered table adapter
        updatedAt = new a1b(
                UserPlanDetails.class, "updatedAt", new z0b() {
                    @Override
                    public b1b getTypeConverter(Class<?> c) {
                        // The cast assumes a.f returns the UserPlanDetails_Table registered for
                        // the class. The converter then comes from that instance's dateConverter
                        // field, which is set in the constructor.
                        return UserPlanDetails_Table.getDateConverter(
                          (UserPlanDetails_Table) a.f(c));
                    }
                });


        ALL_COLUMN_PROPERTIES = new i25[]{
                servicePackageId, planName, isPromoAccess, updatedAt};

    }

    public UserPlanDetails_Table(ra2 holder, pa2 databaseDefinition) {
        super(databaseDefinition);
        // The holder's converter for Date must be a ya2, or this cast throws. It is read once
        // here, and updatedAt reaches it through getDateConverter.
        dateConverter = (ya2) holder.getTypeConverterForClass(
                Date.class);
    }

    public static ya2 getDateConverter(UserPlanDetails_Table _this) {
        return _this.dateConverter;
    }

    public final void bindToDeleteStatement(ta2 statement, UserPlanDetails model) {
        // A null id is bound as an empty string rather than SQL NULL. Insert, update and
        // ContentValues apply the same substitution, so the WHERE value matches what was stored.
        if (model.getServicePackageId() != null) {
            statement.b(1, model.getServicePackageId());
        } else {
            statement.b(1, "");
        }
    }

    /**
     * start shifts every position. With start 0, placeholders 1 to 4 of VALUES (?,?,?,?) are
     * filled in column order.
     */
    public final void bindToInsertStatement(ta2 statement, UserPlanDetails model, int start) {
        if (model.getServicePackageId() != null) {
            statement.b(start + 1, model.getServicePackageId());
        } else {
            statement.b(start + 1, "");
        }
        // The remaining bindings use t49 methods, so the statement passed in must be a t49 or a
        // ClassCastException follows.
        t49 typedStatement = (t49) statement;
        typedStatement.A(start + 2, model.getPlanName());
        // The flag is written as 1 or 0 to fit the INTEGER column, and loadFromCursor reads it
        // back through the same column.
        typedStatement.g(start + 3, model.isPromoAccess() ? 1L : 0L);
        Date updatedAtValue = model.getUpdatedAt();
        // A null date binds null; any other date goes through ya2.a, and loadFromCursor reverses
        // it with ya2.b.
        typedStatement.y(start + 4, updatedAtValue != null ? ya2.a(updatedAtValue) : null);
    }

    public final void bindToInsertValues(ContentValues values, UserPlanDetails model) {
        // Keys are the backtick-quoted column names, matching the SQL text. A null id is again
        // replaced by an empty string.
        values.put("`servicePackageId`", model.getServicePackageId() != null ? model.getServicePackageId() : "");
        values.put("`planName`", model.getPlanName());
        values.put("`isPromoAccess`", Integer.valueOf(model.isPromoAccess() ? 1 : 0));
        Date updatedAtValue = model.getUpdatedAt();
        values.put("`updatedAt`", updatedAtValue != null ? ya2.a(updatedAtValue) : null);
    }

    /**
     * Positions 1 to 4 fill the SET list and position 5 the WHERE key. Both slots take the model's
     * current id, so the key is rewritten to the value it was matched on.
     */
    public final void bindToUpdateStatement(ta2 statement, UserPlanDetails model) {
        if (model.getServicePackageId() != null) {
            statement.b(1, model.getServicePackageId());
        } else {
            statement.b(1, "");
        }
        t49 typedStatement = (t49) statement;
        typedStatement.A(2, model.getPlanName());
        typedStatement.g(3, model.isPromoAccess() ? 1L : 0L);
        Date updatedAtValue = model.getUpdatedAt();
        typedStatement.y(4, updatedAtValue != null ? ya2.a(updatedAtValue) : null);
        // Primary key for the WHERE clause
        if (model.getServicePackageId() != null) {
            typedStatement.b(5, model.getServicePackageId());
        } else {
            typedStatement.b(5, "");
        }
    }

    @Override
    public final boolean cachingEnabled() {
        // Together with createCachingColumns and getCachingId, this keys the cached models by
        // servicePackageId.
        return true;
    }

    @Override
    public final String[] createCachingColumns() {
        return new String[]{"`servicePackageId`"};
    }

    @Override
    public final k66 createListModelLoader() {
        return new ps9(getModelClass());
    }

    @Override
    public rr0 createListModelSaver() {
        return new rr0(getModelSaver());
    }

    @Override
    public final rs9 createSingleModelLoader() {
        return new qs9(getModelClass());
    }

    public final boolean delete(UserPlanDetails model) {
        // Eviction happens before the database delete, so the cache entry is gone even when
        // super.delete returns false.
        getModelCache().b(getCachingId(model));
        return super.delete(model);
    }

    public final boolean exists(UserPlanDetails model, ua2 wrapper) {
        // The answer comes from zp1.B, which is given the query built over the model class, the
        // single primary-key clause and the wrapper.
        ih9 query = uh6.V();
        return zp1.B(
                new kb4(query, UserPlanDetails.class), new ua0[]{getPrimaryConditionClause(model)}, wrapper);
    }

    public final i25[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Object getCachingColumnValueFromCursor(dz3 cursor) {
        // Reads the same column the model-side caching id uses, so keys taken from rows and keys
        // taken from models agree.
        return cursor.getString(cursor.getColumnIndex("servicePackageId"));
    }

    @Override
    public Object getCachingColumnValueFromModel(Object obj) {
        return getCachingColumnValueFromModel((UserPlanDetails) obj);
    }

    @Override
    public Object getCachingId(Object obj) {
        return getCachingId((UserPlanDetails) obj);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The column order here fixes which placeholder each bindToInsertStatement position fills.
        return "INSERT INTO `UserPlanDetails`(`servicePackageId`,`planName`,`isPromoAccess`,`updatedAt`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Because servicePackageId is the primary key, two models with the same id map to one row.
        return "CREATE TABLE IF NOT EXISTS `UserPlanDetails`(`servicePackageId` TEXT, `planName` TEXT, `isPromoAccess` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`servicePackageId`))";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserPlanDetails` WHERE `servicePackageId`=?";
    }

    @Override
    public final Class<UserPlanDetails> getModelClass() {
        return UserPlanDetails.class;
    }

    public final wn7 getPrimaryConditionClause(UserPlanDetails model) {
        wn7 clause = new wn7();
        // The clause holds one condition: servicePackageId equals the model's id. A null id is
        // passed through as it stands here, unlike the empty-string substitution used in the
        // binders.
        clause.f(servicePackageId.d(model.getServicePackageId()));
        return clause;
    }

    public final i98 getProperty(String columnName) {
        // The output of te8.g is compared with backtick-quoted names, so lookups only match names
        // in that form after te8.g.
        String str = te8.g(columnName);
        switch (str) {
            case "`planName`": {
                return planName;
            }
            case "`servicePackageId`": {
                return servicePackageId;
            }
            case "`isPromoAccess`": {
                return isPromoAccess;
            }
            case "`updatedAt`": {
                return updatedAt;
            }
            default: {
                // An unknown name reaches fr0.i with this message and, if that call returns,
                // yields null.
                fr0.i(
                        "Invalid column name passed. Ensure you are calling the correct table's column");
                return null;
            }
        }
    }

    @Override
    public final String getTableName() {
        return "`UserPlanDetails`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `UserPlanDetails` SET `servicePackageId`=?,`planName`=?,`isPromoAccess`=?,`updatedAt`=? WHERE `servicePackageId`=?";
    }

    public final long insert(UserPlanDetails model) {
        // The cache is written after super.insert, whatever row id that call returns.
        long insert = super.insert(model);
        getModelCache().a(getCachingId(model), model);
        return insert;
    }

    public final void load(UserPlanDetails model, ua2 wrapper) {
        super.load(model, wrapper);
        getModelCache().a(getCachingId(model), model);
    }

    public final void loadFromCursor(dz3 cursor, UserPlanDetails model) {
        model.setServicePackageId(cursor.o("servicePackageId"));
        model.setPlanName(cursor.m("planName"));

        int columnIndex = cursor.getColumnIndex("isPromoAccess");
        // A missing column (index -1) or an SQL NULL gives false instead of leaving the previous
        // value.
        if (columnIndex != -1 && !cursor.isNull(columnIndex)) {
            model.setPromoAccess(cursor.a(columnIndex));
        } else {
            model.setPromoAccess(false);
        }
        int columnIndex1 = cursor.getColumnIndex("updatedAt");
        // When the column is missing or NULL, updatedAt is not touched, so the model keeps
        // whatever value it already had.
        if (columnIndex1 != -1 && !cursor.isNull(columnIndex1)) {
            model.setUpdatedAt(ya2.b(cursor.getLong(columnIndex1)));
        }
    }

    @Override
    public final UserPlanDetails newInstance() {
        return new UserPlanDetails();
    }

    public final boolean save(UserPlanDetails model) {
        boolean save = super.save(model);
        getModelCache().a(getCachingId(model), model);
        return save;
    }

    public final boolean update(UserPlanDetails model) {
        boolean update = super.update(model);
        getModelCache().a(getCachingId(model), model);
        return update;
    }

    public final Object getCachingColumnValueFromModel(UserPlanDetails userPlanDetails) {
        // This value is both the cache key and the column listed by createCachingColumns.
        return userPlanDetails.getServicePackageId();
    }

    public final Object getCachingId(UserPlanDetails userPlanDetails) {
        return getCachingColumnValueFromModel(userPlanDetails);
    }

    @Override
    public void load(Object obj, ua2 wrapper) {
        // Each Object overload casts to UserPlanDetails, so any other type throws
        // ClassCastException before the typed method runs.
        load((UserPlanDetails) obj, wrapper);
    }

    @Override
    public boolean delete(Object obj, ua2 wrapper) {
        return delete((UserPlanDetails) obj, wrapper);
    }

    @Override
    public long insert(Object obj, ua2 wrapper) {
        return insert((UserPlanDetails) obj, wrapper);
    }

    @Override
    public boolean save(Object obj, ua2 wrapper) {
        return save((UserPlanDetails) obj, wrapper);
    }

    @Override
    public boolean update(Object obj, ua2 wrapper) {
        return update((UserPlanDetails) obj, wrapper);
    }

    @Override
    public boolean delete(Object obj) {
        return delete((UserPlanDetails) obj);
    }

    @Override
    public long insert(Object obj) {
        return insert((UserPlanDetails) obj);
    }

    @Override
    public boolean save(Object obj) {
        return save((UserPlanDetails) obj);
    }

    @Override
    public boolean update(Object obj) {
        return update((UserPlanDetails) obj);
    }

    public final boolean delete(UserPlanDetails userPlanDetails, ua2 wrapper) {
        // As in the single-argument delete, the entry is evicted before the database call,
        // whichever way that call turns out.
        getModelCache().b(getCachingId(userPlanDetails));
        return super.delete(userPlanDetails, wrapper);
    }

    public final long insert(UserPlanDetails userPlanDetails, ua2 wrapper) {
        long insert = super.insert(userPlanDetails, wrapper);
        getModelCache().a(getCachingId(userPlanDetails), userPlanDetails);
        return insert;
    }

    public final boolean save(UserPlanDetails userPlanDetails, ua2 wrapper) {
        boolean save = super.save(userPlanDetails, wrapper);
        getModelCache().a(getCachingId(userPlanDetails), userPlanDetails);
        return save;
    }

    public final boolean update(UserPlanDetails userPlanDetails, ua2 wrapper) {
        boolean update = super.update(userPlanDetails, wrapper);
        getModelCache().a(getCachingId(userPlanDetails), userPlanDetails);
        return update;
    }

    @Override
    public wn7 getPrimaryConditionClause(Object obj) {
        return getPrimaryConditionClause((UserPlanDetails) obj);
    }

    @Override
    public void bindToDeleteStatement(ta2 statement, Object obj) {
        bindToDeleteStatement(statement, (UserPlanDetails) obj);
    }

    @Override
    public boolean exists(Object obj, ua2 wrapper) {
        return exists((UserPlanDetails) obj, wrapper);
    }

    @Override
    public void bindToInsertValues(ContentValues contentValues, Object obj) {
        bindToInsertValues(contentValues, (UserPlanDetails) obj);
    }

    @Override
    public void bindToInsertStatement(ta2 statement, Object obj, int i) {
        bindToInsertStatement(statement, (UserPlanDetails) obj, i);
    }

    @Override
    public void loadFromCursor(dz3 cursor, Object obj) {
        loadFromCursor(cursor, (UserPlanDetails) obj);
    }

    @Override
    public void bindToUpdateStatement(ta2 statement, Object obj) {
        bindToUpdateStatement(statement, (UserPlanDetails) obj);
    }
}
