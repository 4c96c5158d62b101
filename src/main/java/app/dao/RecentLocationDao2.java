package app.dao;

import android.database.Cursor;

import e1.f0_2;
import e1.j_2;
import e1.k_2;
import e1.z_2;
import g1.a_2;
import g1.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tech.renlerex.shopx.data.database.models.RecentLocationPlace;

/**
 * DAO for the LocationPlaces table. Every delete and update matches rows on fullAddress alone, so
 * coordinates and timeStamp play no part in picking which row is changed.
 */
public final class RecentLocationDao2 extends RecentLocationDao {
    private final e1.w_2 database;

    private final k_2<RecentLocationPlace> insertIgnoreAdapter;

    private final k_2<RecentLocationPlace> insertReplaceAdapter;

    private final j_2<RecentLocationPlace> deleteAdapter;

    private final j_2<RecentLocationPlace> updateAdapter;

    private final f0_2 deleteAllStatement;

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public RecentLocationDao2(final e1.w_2 _database) {
        this.database = _database;
        // This is the ignore variant. When the insert conflicts with an existing row, that row
        // keeps its old values and this entity's values are dropped.
        this.insertIgnoreAdapter = new k_2<RecentLocationPlace>(_database) {
            @Override
            public String e() {
                return "INSERT OR IGNORE INTO `LocationPlaces` (`timeStamp`,`lat`,`lng`,`primaryAddress`,`secondaryAddress`,`fullAddress`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void i(final i1.n_2 statement, final RecentLocationPlace entity) {
                statement.l(1, entity.getTimeStamp());
                statement.g(2, entity.getLat());
                statement.g(3, entity.getLng());
                if (entity.getPrimaryAddress() == null) {
                    statement.y0(4);
                } else {
                    statement.a(4, entity.getPrimaryAddress());
                }
                if (entity.getSecondaryAddress() == null) {
                    statement.y0(5);
                } else {
                    statement.a(5, entity.getSecondaryAddress());
                }
                if (entity.getFullAddress() == null) {
                    statement.y0(6);
                } else {
                    statement.a(6, entity.getFullAddress());
                }
            }
        };
        // This is the replace variant. A conflicting row gives way to this entity, so all six
        // columns take the new values, including timeStamp.
        this.insertReplaceAdapter = new k_2<RecentLocationPlace>(_database) {
            @Override
            public String e() {
                return "INSERT OR REPLACE INTO `LocationPlaces` (`timeStamp`,`lat`,`lng`,`primaryAddress`,`secondaryAddress`,`fullAddress`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void i(final i1.n_2 statement, final RecentLocationPlace entity) {
                statement.l(1, entity.getTimeStamp());
                statement.g(2, entity.getLat());
                statement.g(3, entity.getLng());
                if (entity.getPrimaryAddress() == null) {
                    statement.y0(4);
                } else {
                    statement.a(4, entity.getPrimaryAddress());
                }
                if (entity.getSecondaryAddress() == null) {
                    statement.y0(5);
                } else {
                    statement.a(5, entity.getSecondaryAddress());
                }
                if (entity.getFullAddress() == null) {
                    statement.y0(6);
                } else {
                    statement.a(6, entity.getFullAddress());
                }
            }
        };
        this.deleteAdapter = new j_2<RecentLocationPlace>(_database) {
            @Override
            public String e() {
                return "DELETE FROM `LocationPlaces` WHERE `fullAddress` = ?";
            }

            // Only fullAddress is bound. Any stored row with the same fullAddress is removed,
            // whatever its coordinates or timestamp.
            @Override
            public void i(final i1.n_2 statement, final RecentLocationPlace entity) {
                if (entity.getFullAddress() == null) {
                    statement.y0(1);
                } else {
                    statement.a(1, entity.getFullAddress());
                }
            }
        };
        // Slots 6 and 7 both read the same entity's fullAddress. So this update can rewrite every
        // other column but never change a row's fullAddress, and an entity whose address matches
        // no stored row changes nothing.
        this.updateAdapter = new j_2<RecentLocationPlace>(_database) {
            @Override
            public String e() {
                return "UPDATE OR ABORT `LocationPlaces` SET `timeStamp` = ?,`lat` = ?,`lng` = ?,`primaryAddress` = ?,`secondaryAddress` = ?,`fullAddress` = ? WHERE `fullAddress` = ?";
            }

            @Override
            public void i(final i1.n_2 statement, final RecentLocationPlace entity) {
                statement.l(1, entity.getTimeStamp());
                statement.g(2, entity.getLat());
                statement.g(3, entity.getLng());
                if (entity.getPrimaryAddress() == null) {
                    statement.y0(4);
                } else {
                    statement.a(4, entity.getPrimaryAddress());
                }
                if (entity.getSecondaryAddress() == null) {
                    statement.y0(5);
                } else {
                    statement.a(5, entity.getSecondaryAddress());
                }
                if (entity.getFullAddress() == null) {
                    statement.y0(6);
                } else {
                    statement.a(6, entity.getFullAddress());
                }
                // The primary key is bound again for the WHERE clause.
                if (entity.getFullAddress() == null) {
                    statement.y0(7);
                } else {
                    statement.a(7, entity.getFullAddress());
                }
            }
        };
        this.deleteAllStatement = new f0_2(_database) {
            @Override
            public String e() {
                // There is no WHERE clause, so every row in the table is removed.
                String _query = "DELETE FROM LocationPlaces";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        this.database.d();
        final i1.n_2 _stmt = this.deleteAllStatement.b();
        this.database.e();
        try {
            _stmt. H();
            this.database.D();
        } finally {
            // This runs whether or not H() threw. D() comes only after H() returns, so a failure
            // skips it, and _stmt is still handed back on the line below.
            this.database.j();
            this.deleteAllStatement.h(_stmt);
        }
    }

    @Override
    public List<RecentLocationPlace> getAll() {
        // Rows come back with the largest timeStamp first. Rows with equal timeStamp come back in
        // no set order.
        final String _sql = "SELECT * FROM LocationPlaces ORDER BY timeStamp DESC";
        final z_2 _statement =  z_2.f(_sql, 0);
        this.database.d();
        final Cursor _cursor = b_2.b(this.database, _statement, false, null);
        try {
            final int _cursorIndexOfTimeStamp = a_2.e(_cursor, "timeStamp");
            final int _cursorIndexOfLat = a_2.e(_cursor, "lat");
            final int _cursorIndexOfLng = a_2.e(_cursor, "lng");
            final int _cursorIndexOfPrimaryAddress = a_2.e(_cursor, "primaryAddress");
            final int _cursorIndexOfSecondaryAddress = a_2.e(_cursor, "secondaryAddress");
            final int _cursorIndexOfFullAddress = a_2.e(_cursor, "fullAddress");
            // An empty table yields an empty list, never null.
            final List<RecentLocationPlace> _result = new ArrayList<RecentLocationPlace>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpTimeStamp;
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
                final double _tmpLat;
                _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
                final double _tmpLng;
                _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
                final String _tmpPrimaryAddress;
                // Only the three address columns are checked for null. timeStamp, lat and lng are
                // read without a check.
                if (_cursor.isNull(_cursorIndexOfPrimaryAddress)) {
                    _tmpPrimaryAddress = null;
                } else {
                    _tmpPrimaryAddress = _cursor.getString(_cursorIndexOfPrimaryAddress);
                }
                final String _tmpSecondaryAddress;
                if (_cursor.isNull(_cursorIndexOfSecondaryAddress)) {
                    _tmpSecondaryAddress = null;
                } else {
                    _tmpSecondaryAddress = _cursor.getString(_cursorIndexOfSecondaryAddress);
                }
                final String _tmpFullAddress;
                if (_cursor.isNull(_cursorIndexOfFullAddress)) {
                    _tmpFullAddress = null;
                } else {
                    _tmpFullAddress = _cursor.getString(_cursorIndexOfFullAddress);
                }
                _result.add(new RecentLocationPlace(_tmpTimeStamp, _tmpLat, _tmpLng, _tmpPrimaryAddress, _tmpSecondaryAddress, _tmpFullAddress));
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, on both the return path and
            // the exception path.
            _cursor.close();
            _statement.r();
        }
    }

    @Override
    public long insertPlace(final RecentLocationPlace locationPlace) {
        this.database.d();
        this.database.e();
        try {
            // This uses the replace adapter, unlike insert() below, so a conflicting row is
            // overwritten rather than kept.
            final long _result = this.insertReplaceAdapter.k(locationPlace);
            // D() sits after the write and before the return, so it runs only when the write did
            // not throw. The finally call runs either way.
            this.database.D();
            return _result;
        } finally {
            this.database.j();
        }
    }

    @Override
    public long insert(final RecentLocationPlace places) {
        this.database.d();
        this.database.e();
        try {
            // This uses the ignore adapter, so a conflicting row stays exactly as it was.
            final long _result = this.insertIgnoreAdapter.k(places);
            this.database.D();
            return _result;
        } finally {
            this.database.j();
        }
    }

    @Override
    public void update(final RecentLocationPlace places) {
        this.database.d();
        this.database.e();
        try {
            this.updateAdapter.j(places);
            this.database.D();
        } finally {
            this.database.j();
        }
    }
}
