/*
 * A Function0 whose invoke builds a DAO implementation over the given WorkDatabase_Impl. The DAO
 * kind is chosen by the index fixed at construction.
 */
package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

public final class DaoFactory implements Function0 {
    public final int index;
    public final WorkDatabase_Impl database;

    public DaoFactory(WorkDatabase_Impl workDatabase, int index) {
        this.index = index;
        this.database = workDatabase;
    }

    @Override
    public final Object invoke() {
        // Each call creates a new instance. Indices 0 to 5 map to the listed DAOs, and any other
        // value, including a negative one, yields PreferenceDaoImpl.
        switch (index) {
            case 0:
                return new WorkSpecDaoImpl(database);
            case 1:
                return new DependencyDaoImpl(database);
            case 2:
                return new WorkTagDaoImpl(database);
            case 3:
                return new SystemIdInfoDaoImpl(database);
            case 4:
                return new WorkNameDaoImpl(database);
            case 5:
                return new WorkProgressDaoImpl(database);
            default:
                return new PreferenceDaoImpl(database);
        }
    }
}
