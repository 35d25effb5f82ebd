/*
 * Caches game-community data in one SQLite database of eleven tables that onCreate builds. The
 * data covers achievements, users, movements, list paging state, modules, games, user-game links,
 * categories, user achievements, leaderboard rows and pending scores. One process-wide instance
 * comes from getInstance, which must run with a Context before getInstanceReopened can rebuild it.
 * Reads and writes run inside methods that take the fair dbLock and call ensureOpen to reuse or
 * reopen the cached database handle. They then build ContentValues or a WHERE string and pass
 * them, with a numeric table signature, to a private dispatcher that routes to the matching table
 * object in daos. save* methods pair a find* lookup with an insert* or update*, and query* methods
 * turn each cursor row back into an entity object.
 */
package cn.telvebex.gamecommunity.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import cn.telvebex.gamecommunity.api2.Achievement;
import cn.telvebex.gamecommunity.api2.AccountInfo;
import cn.telvebex.gamecommunity.api2.CacheInfo;
import cn.telvebex.gamecommunity.api2.Category;
import cn.telvebex.gamecommunity.api2.GameInfo;
import cn.telvebex.gamecommunity.api2.Module;
import cn.telvebex.gamecommunity.api2.Movement;
import cn.telvebex.gamecommunity.api2.PendingScoreUpload;
import cn.telvebex.gamecommunity.api2.User;
import cn.telvebex.gamecommunity.api2.UserGameInfo;
import cn.telvebex.gamecommunity.util.CommonUtil;
import cn.telvebex.gamecommunity.util.CryptoUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 类似DAO对象，用于对所有表进行数据操作（新增，更新，删除，查询）的帮助类。
 * 通过{@link #ensureOpen()}打开操作数据库。
 */
public final class GameCommunityDbHelper extends SQLiteOpenHelper {
	/**
	 * Context stored by getInstance when it first creates the instance. getInstanceReopened takes
	 * no context of its own and builds from this one, so getInstance must have run first.
	 */
	public static Context appContext = null;  //globe context

	/**
	 * The shared helper. It stays null if construction inside initialize throws, and in that case
	 * both getInstance methods return null.
	 */
	private static GameCommunityDbHelper instance = null;

	/**
	 * 数据库中的table集合类，使得该类可以通过访问共同的接口来操作不同的表
	 */
	protected DatabaseTables daos = new DatabaseTables();

	/**
	 * 数据库实例
	 */
	protected SQLiteDatabase database = null;

	/**
	 * Fair ReentrantLock (true) that guards the cached database handle and every statement run
	 * through it; waiting threads get the lock in arrival order. Because it is reentrant, a thread
	 * holding it through lockDb can still call the public methods, which lock again and release
	 * only their own hold. save* methods are not wrapped in it as a whole: the find and the
	 * following insert or update each lock and unlock on their own.
	 */
	private final ReentrantLock dbLock = new ReentrantLock(true);

	/**
	 * default constructor
	 * @param context
	 */
	public GameCommunityDbHelper(Context context) {
		// Database file GameCommunity.db at schema version 1. Raising the version makes
		// SQLiteOpenHelper call onUpgrade, which drops and recreates every table. The null factory
		// argument means default cursors are used.
		super(context, "GameCommunity.db", null, 1);
	}

	/**
	 * 转义SQL字符串字面量中的单引号
	 * @param value 原始值
	 * @return 可放入单引号中的值
	 */
	private static String escapeSql(String value) {
		// Doubling each single quote lets a value sit inside '...' in a hand-built WHERE clause:
		// O'Neil becomes O''Neil. String.valueOf turns a null argument into the four letters null,
		// so a null id matches only rows that store that text and never a SQL NULL.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * 向某个table插入数据
	 * @param tableSignature    表的类型标识
	 * @param values            需要插入数据行
	 * @return 处理结果，失败为-1
	 */
	private long insertInto(int tableSignature, ContentValues values) {
		// Starts at -1, so an unknown signature or an exception thrown by the table object reports
		// failure to the caller.
		long result = -1;
		try {
			SQLiteDatabase db = this.database;
			// Signatures as the public methods use them: 1 leaderboard Score rows, 2 achievements,
			// 3 users, 4 movements, 5 list status, 6 modules, 7 user achievements, 8 games, 9 user
			// games, 10 categories, 11 pending scores. The handle is passed on as it is, even when
			// ensureOpen left it null.
			switch(tableSignature){
				case 1:    //关卡成绩表
					result = daos.scoreTable().insertRow(db,values);
					break;
				case 2:    //成就表
					result = daos.achievementTable().insertRow(db,values);
					break;
				case 3:         //用户表
					result = daos.userTable().insertRow(db,values);
					break;
				case 4:         //动态表
					result = daos.movementTable().insertRow(db,values);
					break;
				case 5:         //列表状态表
					result = daos.listStatusTable().insertRow(db,values);
					break;
				case 6:         //模块表
					result = daos.moduleTable().insertRow(db,values);
					break;
				case 7:         //用户成就表
					result = daos.userAchievementTable().insertRow(db,values);
					break;
				case 8:         //游戏表
					result = daos.gameTable().insertRow(db,values);
					break;
				case 9:         //用户游戏表
					result = daos.userGameTable().insertRow(db,values);
					break;
				case 10:        //分类表
					result = daos.categoryTable().insertRow(db,values);
					break;
				case 11:        //存档数据表
					result = daos.savedDataTable().insertRow(db,values);
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 更新某个table的数据
	 * @param tableSignature    表的类型标识
	 * @param where             更新条件
	 * @param values            数据行的对像值
	 * @return 处理结果，失败为-1
	 */
	private long updateInto(int tableSignature, String where, ContentValues values) {
		// Row-id based update: where carries the bare id text that updateListStatus builds, and it
		// is passed to updateById.
		long result = -1;
		try {
			SQLiteDatabase db = this.database;
			// Signatures 7 and 9 have no case here, so they fall through and return -1 without
			// touching the database.
			switch(tableSignature){
				case 1:    //关卡成绩表
					result = daos.scoreTable().updateById(db,values,where);
					break;
				case 2:    //成就表
					result = daos.achievementTable().updateById(db,values,where);
					break;
				case 3:         //用户表
					result = daos.userTable().updateById(db,values,where);
					break;
				case 4:         //动态表
					result = daos.movementTable().updateById(db,values,where);
					break;
				case 5:         //列表状态表
					result = daos.listStatusTable().updateById(db,values,where);
					break;
				case 6:         //模块表
					result = daos.moduleTable().updateById(db,values,where);
					break;
				case 8:         //游戏表
					result = daos.gameTable().updateById(db,values,where);
					break;
				case 10:        //分类表
					result = daos.categoryTable().updateById(db,values,where);
					break;
				case 11:        //存档数据表
					result = daos.savedDataTable().updateById(db,values,where);
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 删除某个table的数据
	 * @param tableSignature    表的类型标识
	 * @param where             删除条件
	 * @param whereArgs         删除条件的辅助参数
	 * @return 处理结果，失败为-1
	 */
	private long deleteFrom(int tableSignature, String where, String[] whereArgs) {
		long result = -1;
		try {
			SQLiteDatabase db = this.database;
			// All eleven signatures are handled. whereArgs fill ? placeholders in where, and
			// callers that want every row pass the clause "1".
			switch(tableSignature){
				case 1:    //关卡成绩表
					result = daos.scoreTable().deleteRows(db,where,whereArgs);
					break;
				case 2:    //成就表
					result = daos.achievementTable().deleteRows(db,where,whereArgs);
					break;
				case 3:         //用户表
					result = daos.userTable().deleteRows(db,where,whereArgs);
					break;
				case 4:         //动态表
					result = daos.movementTable().deleteRows(db,where,whereArgs);
					break;
				case 5:         //列表状态表
					result = daos.listStatusTable().deleteRows(db,where,whereArgs);
					break;
				case 6:         //模块表
					result = daos.moduleTable().deleteRows(db,where,whereArgs);
					break;
				case 7:         //用户成就表
					result = daos.userAchievementTable().deleteRows(db,where,whereArgs);
					break;
				case 8:         //游戏表
					result = daos.gameTable().deleteRows(db,where,whereArgs);
					break;
				case 9:         //用户游戏表
					result = daos.userGameTable().deleteRows(db,where,whereArgs);
					break;
				case 10:        //分类表
					result = daos.categoryTable().deleteRows(db,where,whereArgs);
					break;
				case 11:        //存档数据表
					result = daos.savedDataTable().deleteRows(db,where,whereArgs);
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 更新某个table的数据
	 * @param tableSignature    表的类型标识
	 * @param where             更新条件
	 * @param whereArgs         更新条件的辅助参数
	 * @param values            数据行的对像值
	 * @return 处理结果，失败为-1
	 */
	private long updateWithArgs(int tableSignature, String where, String[] whereArgs,ContentValues values) {
		long result = -1;
		try {
			SQLiteDatabase db = this.database;
			// Signature 7 has no case, so an update aimed at user achievements returns -1. Every
			// public update in this class passes whereArgs as null and embeds escaped, quoted
			// values in where instead.
			switch(tableSignature){
				case 1:    //关卡成绩表
					result = daos.scoreTable().updateRows(db,where,whereArgs,values);
					break;
				case 2:    //成就表
					result = daos.achievementTable().updateRows(db,where,whereArgs,values);
					break;
				case 3:         //用户表
					result = daos.userTable().updateRows(db,where,whereArgs,values);
					break;
				case 4:         //动态表
					result = daos.movementTable().updateRows(db,where,whereArgs,values);
					break;
				case 5:         //列表状态表
					result = daos.listStatusTable().updateRows(db,where,whereArgs,values);
					break;
				case 6:         //模块表
					result = daos.moduleTable().updateRows(db,where,whereArgs,values);
					break;
				case 8:         //游戏表
					result = daos.gameTable().updateRows(db,where,whereArgs,values);
					break;
				case 9:         //用户游戏表
					result = daos.userGameTable().updateRows(db,where,whereArgs,values);
					break;
				case 10:        //分类表
					result = daos.categoryTable().updateRows(db,where,whereArgs,values);
					break;
				case 11:        //存档数据表
					result = daos.savedDataTable().updateRows(db,where,whereArgs,values);
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return result;
	}

	/**
	 * 查询table表数据，以cursor方式返回
	 * @param tableSignature        表的类型标识
	 * @param projection            查询的数据列集合
	 * @param selection             查询条件
	 * @param selectionArgs         查询条件的辅助参数
	 * @param sortOrder             结果集的排序条件
	 * @return cursor对像
	 */
	private Cursor queryCursor(int tableSignature, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// Passes -1 for both page number and row count; queryCursorPaged forwards them to
		// queryPage for signatures 1 to 7.
		return queryCursorPaged(tableSignature,projection,selection,selectionArgs,sortOrder,-1,-1);
	}

	/**
	 * 查询table表数据并分页，以cursor方式返回
	 * @param tableSignature        表的类型标识
	 * @param projection            查询的数据列集合
	 * @param selection             查询条件
	 * @param selectionArgs         查询条件的辅助参数
	 * @param sortOrder             结果集的排序条件
	 * @param pageNumber            当前页数
	 * @param rowsNumber            满页数据的行数
	 * @return cursor对像，失败为null
	 */
	private Cursor queryCursorPaged(int tableSignature, String[] projection, String selection,
									String[] selectionArgs, String sortOrder, int pageNumber,
									int rowsNumber) {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = this.database;
			// Signatures 1 to 7 go through queryPage with the page arguments, while 8 to 11 call
			// query and drop pageNumber and rowsNumber. The caller owns the returned cursor and
			// must close it. An unknown signature or an exception gives null, which every query*
			// method in this class treats as an empty result.
			switch(tableSignature){
				case 1:    //关卡成绩表
					cursor = daos.scoreTable().queryPage(db,projection,selection,selectionArgs,sortOrder,pageNumber,rowsNumber);
					break;
				case 2:    //成就表
					cursor = daos.achievementTable().queryPage(db,projection,selection,selectionArgs,sortOrder,pageNumber,rowsNumber);
					break;
				case 3:         //用户表
					cursor = daos.userTable().queryPage(db,projection,selection,selectionArgs,sortOrder,pageNumber,rowsNumber);
					break;
				case 4:         //动态表
					cursor = daos.movementTable().queryPage(db,projection,selection,selectionArgs,sortOrder,pageNumber,rowsNumber);
					break;
				case 5:         //列表状态表
					cursor = daos.listStatusTable().queryPage(db,projection,selection,selectionArgs,sortOrder,pageNumber,rowsNumber);
					break;
				case 6:         //模块表
					cursor = daos.moduleTable().queryPage(db,projection,selection,selectionArgs,sortOrder,pageNumber,rowsNumber);
					break;
				case 7:         //用户成就表
					cursor = daos.userAchievementTable().queryPage(db,projection,selection,selectionArgs,sortOrder,pageNumber,rowsNumber);
					break;
				case 8:         //游戏表
					cursor = daos.gameTable().query(db,projection,selection,selectionArgs,sortOrder);
					break;
				case 9:         //用户游戏表
					cursor = daos.userGameTable().query(db,projection,selection,selectionArgs,sortOrder);
					break;
				case 10:        //分类表
					cursor = daos.categoryTable().query(db,projection,selection,selectionArgs,sortOrder);
					break;
				case 11:        //存档数据表
					cursor = daos.savedDataTable().query(db,projection,selection,selectionArgs,sortOrder);
					break;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			cursor = null;
		}
		return cursor;
	}

	/**
	 * Only constructs the helper; SQLiteOpenHelper creates or opens the file lazily, on the first
	 * getWritableDatabase call in ensureOpen. A failure is printed, and instance keeps its earlier
	 * value.
	 */
	public static void initialize(Context context) {
		try {
			instance = new GameCommunityDbHelper(context);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 在一个事务中执行创建或删除表的语句
	 * @param stmts 语句集合
	 * @param db    需操作的数据库
	 */
	private void execStatements(String[] stmts, SQLiteDatabase db) {
		// A null array is ignored, and null or empty entries are skipped. This lets onUpgrade pass
		// a sixteen-slot array with only eleven slots filled.
		if (stmts == null)
			return;
		try {
			// All statements share one transaction. If any execSQL throws,
			// setTransactionSuccessful is never reached and endTransaction rolls back every
			// earlier statement, so the schema is not left half created or half dropped. The
			// exception is only printed, so onCreate and onUpgrade carry on as if the statements
			// had run.
			db.beginTransaction();
			for (String s : stmts) {
				if (s != null && !"".equals(s)) {
					db.execSQL(s);
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			db.endTransaction();
		}
	}

	/**
	 * 获取一个GameCommunityDbHelper实例，实例不存在时创建实例。
	 */
	public static synchronized GameCommunityDbHelper getInstance(Context context) {
		// Synchronized on the class so two threads cannot build two helpers. The context goes into
		// appContext only on first creation; later calls ignore their argument and return the
		// existing instance.
		if (instance == null) {
			GameCommunityDbHelper.appContext = context;
			initialize(context);
		}
		return instance;
	}

	public static synchronized GameCommunityDbHelper getInstanceReopened() {
		// Rebuilds from whatever appContext holds when instance is null, and otherwise returns the
		// existing helper untouched.
		if (instance == null) {
			initialize(appContext);
		}
		return instance;
	}

	/**
	 * Save a achievement to database
	 * @param achievement
	 */
	public void saveAchievement(final Achievement achievement) {
		// Upsert keyed on achievementId. An achievement without an id has no row key, so nothing
		// is written. findAchievement ignores the freshness filter, so a stale row is updated
		// rather than duplicated.
		if (achievement == null || TextUtils.isEmpty(achievement.getAchievementId())) {
			return;
		}
		final String achievementId = achievement.getAchievementId();
		if (findAchievement(achievementId) == null) {
			insertAchievement(achievement);
		} else {
			updateAchievement(achievement);
		}
	}

	/**
	 * Find a achievement by primary key from database
	 * @param achievementId
	 * @return
	 */
	public Achievement findAchievement(String achievementId) {
		// Builds achievementId='<escaped id>' and skips the freshness filter. No sort order is
		// given, so if several rows share the id, whichever comes first in the cursor is returned.
		List results = queryAchievements("achievementId='" + escapeSql(achievementId) + "' ", null, false);
		return (results != null && !results.isEmpty()) ? (Achievement) results.get(0) : null;
	}

	/**
	 * Remove achievements from database by where clause and arguments
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 */
	public long deleteAchievements(String whereClause, String[] whereArgs) {
		// The count is computed inside the try, and the finally still calls afterOperation and
		// unlocks before the value is returned. Any exception is printed and reported as -1. The
		// other delete methods below follow the same shape.
		try {
			dbLock.lock();
			ensureOpen();
			return deleteFrom(2, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Remove all achievements from database
	 * @return
	 */
	public long deleteAllAchievements() {
		// The clause "1" is true for every row, so the whole achievement table is emptied and no
		// whereArgs are needed.
		String where = "1";
		String[] whereArgs = null;
		return deleteAchievements(where, whereArgs);
	}

	/**
	 * 清空module表
	 * @return 结果
	 */
	public long deleteAllModules(){
		// Same all-rows clause "1", here routed to signature 6, the module table.
		String where = "1";
		String[] whereArgs = null;
		return deleteModules(where, whereArgs);
	}

	/**
	 * 删除module表数据
	 * @param whereClause   条件
	 * @param whereArgs     辅助参数
	 * @return  删除记录数
	 */
	public long deleteModules(String whereClause, String[] whereArgs){
		try {
			dbLock.lock();
			ensureOpen();
			return deleteFrom(6, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}


	/**
	 * Update achievement's data in database
	 * @param achievement
	 * @return
	 */
	public long updateAchievement(Achievement achievement) {
		// Without an id there is no WHERE key, so 0 is returned and no statement runs.
		if (achievement == null || TextUtils.isEmpty(achievement.getAchievementId())) {
			return 0;
		}
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();

			// Partial update: empty strings, a null icon and a non-positive score are left out, so
			// they cannot overwrite stored values. For example, gamerScore 0 keeps whatever feint
			// is already stored.
			if (!TextUtils.isEmpty(achievement.getDescription())) {
				values.put("description", achievement.getDescription());
			}
			if (!TextUtils.isEmpty(achievement.getIconUrl())) {
				values.put("iconUrl", achievement.getIconUrl());
			}
			if (achievement.getIconData() != null) {
				values.put("iconBlob", achievement.getIconData());
			}
			if (!TextUtils.isEmpty(achievement.getTitle())) {
				values.put("title", achievement.getTitle());
			}
			if (achievement.getGamerScore() > 0) {
				values.put("feint", achievement.getGamerScore());
			}
			// isUnlocked is always written, as the text true or false, because a boolean has no
			// empty state. queryAchievements reads it back with Boolean.valueOf.
			values.put("isUnlocked", String.valueOf(achievement.isUnlocked()));

			if (achievement.getUnlockDate() != null) {
				values.put("unlockDate", achievement.getUnlockDate());
			}
			// Only achievementId is matched, so every row with that id is updated. updateDate and
			// isSecret are not set here, so for the freshness filter the row keeps the updateDate
			// of its insert.
			String whereClause = new StringBuilder().append("achievementId").append("='").append(escapeSql(achievement.getAchievementId())).append("'").toString();
			return updateWithArgs(2, whereClause, null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Update game's data in database, only non-empty values are written
	 * @param achievement
	 * @return
	 */
	public long updateGame(GameInfo achievement) {
		// There is no null check. A null game throws NullPointerException inside the try, which is
		// printed and reported as -1. saveGame screens out null and id-less games before calling.
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();

			// As in updateAchievement, only non-empty strings, a non-null image and positive
			// counts are written. A count can change but can never be stored as 0 through this
			// path, and cacheType and updateDate are never written.
			if (!TextUtils.isEmpty(achievement.getGameName())) {
				values.put("name", achievement.getGameName());
			}
			if (!TextUtils.isEmpty(achievement.getTypeName())) {
				values.put("GameTypeName", achievement.getTypeName());
			}
			if (!TextUtils.isEmpty(achievement.getBillFlag())) {
				values.put("bilingType", achievement.getBillFlag());
			}
			if (!TextUtils.isEmpty(achievement.getFee())) {
				values.put("billingValue", achievement.getFee());
			}

			if (!TextUtils.isEmpty(achievement.getServiceId())) {
				values.put("cpServiceId", achievement.getServiceId());
			}
			if (!TextUtils.isEmpty(achievement.getSpName())) {
				values.put("cpName", achievement.getSpName());
			}
			if (!TextUtils.isEmpty(achievement.getGameDesc())) {
				values.put("description", achievement.getGameDesc());
			}
			if (!TextUtils.isEmpty(achievement.getGameDetailsUrl())) {
				values.put("detailUrl", achievement.getGameDetailsUrl());
			}
			if (!TextUtils.isEmpty(achievement.getGameImgUrl())) {
				values.put("imgUrl", achievement.getGameImgUrl());
			}
			if (achievement.getImageData() != null) {
				values.put("imgBlob", achievement.getImageData());
			}
			if (!TextUtils.isEmpty(achievement.getGameBroadImgUrl())) {
				values.put("imgBoradUrl", achievement.getGameBroadImgUrl());
			}
			if (achievement.getGameLevel() > 0) {
				values.put("rank", achievement.getGameLevel());
			}

			if (achievement.getUserNum() > 0) {
				values.put("userNum", achievement.getUserNum());
			}
			if (achievement.getSharingNum() > 0) {
				values.put("shareNum", achievement.getSharingNum());
			}
			if (achievement.getRanking() > 0) {
				values.put("friendNum", achievement.getRanking());
			}
			if (achievement.getUserFeint() > 0) {
				values.put("feints", achievement.getUserFeint());
			}
			if (achievement.getAchievementNum() > 0) {
				values.put("achievementNum", achievement.getAchievementNum());
			}
			if (achievement.getHighestScore() > 0) {
				values.put("highestScore", achievement.getHighestScore());
			}
			if (!TextUtils.isEmpty(achievement.getSharingDate())) {
				values.put("shareDate", achievement.getSharingDate());
			}
			if (!TextUtils.isEmpty(achievement.getSharingCause())) {
				values.put("shareReason", achievement.getSharingCause());
			}
			if (!TextUtils.isEmpty(achievement.getOnLineDate())) {
				values.put("lastOnlineDate", achievement.getOnLineDate());
			}
			// Rows are matched on the gameId column against the escaped productId.
			String whereClause = new StringBuilder().append("gameId").append("='").append(escapeSql(achievement.getProductId())).append("'").toString();
			return updateWithArgs(8, whereClause, null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Query achievements of database by where clause and arguments
	 * @param whereClause
	 * @param whereArgs
	 * @param limitSyncFrequency
	 *            if set true, only rows updated after the time returned by
	 *            CommonUtil.getTimeOneHourAgo() are returned.
	 * @return
	 */
	public List queryAchievements(String whereClause, String[] whereArgs, boolean limitSyncFrequency) {
		List list = new ArrayList();
		try {
			dbLock.lock();
			ensureOpen();
			// With limitSyncFrequency, AND updateDate>'<CommonUtil.getTimeOneHourAgo()>' is
			// appended to the caller's clause, so only rows stamped after that time count as
			// cached. There are no parentheses, and AND binds tighter than OR, so a caller clause
			// x OR y becomes x OR (y AND updateDate>...).
			if (limitSyncFrequency) {
				whereClause = new StringBuilder().append(whereClause).append(" AND ").append("updateDate").append(">'").append(CommonUtil.getTimeOneHourAgo()).append("'").toString();
			}
			Cursor cursor = queryCursor(2, null, whereClause, whereArgs, null);
			if (cursor == null) {
				return list;
			}
			Achievement achievement = null;
			// Each row becomes a new Achievement, and columns are found by name, so column order
			// in the table does not matter. Boolean.valueOf yields true only for the text true
			// (any case), so NULL or any other text reads as false. An exception part-way is
			// printed, and the rows already added are returned.
			while (cursor.moveToNext()) {
				achievement = new Achievement();

				achievement.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				achievement.setAchievementId(cursor.getString(cursor.getColumnIndex("achievementId")));
				achievement.setDescription(cursor.getString(cursor.getColumnIndex("description")));
				achievement.setGamerScore(cursor.getInt(cursor.getColumnIndex("feint")));
				achievement.setIconUrl(cursor.getString(cursor.getColumnIndex("iconUrl")));
				achievement.setIconData(cursor.getBlob(cursor.getColumnIndex("iconBlob")));
				achievement.setSecret(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("isSecret"))).booleanValue());
				achievement.setTitle(cursor.getString(cursor.getColumnIndex("title")));
				achievement.setUnlockDate(cursor.getString(cursor.getColumnIndex("unlockDate")));
				achievement.setUnlocked(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("isUnlocked"))).booleanValue());

				list.add(achievement);
			}
			// The cursor is closed before the finally releases the lock, so on the normal path no
			// open cursor outlives the lock.
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return list;
	}

	/**
	 * Insert a movement to database
	 * @param movement
	 * @param pageIndex
	 * @param cacheType
	 * @return
	 */
	public long insertMovement(Movement movement, int pageIndex, int cacheType) {
		// Full insert: every field is written, with pageIndex and cacheType from the caller and
		// updateDate stamped now so the freshness filter in queryMovements treats the row as
		// fresh. create_time goes through CommonUtil.formatDate and comes back through
		// CommonUtil.parseDate, so the two must keep the same format. profilePictureBlob is not
		// written.
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();

			values.put("create_time", CommonUtil.formatDate(movement.getCreateTime()));
			values.put("message", movement.getMessage());
			values.put("movementId", movement.getMovementId());
			values.put("name", movement.getName());
			values.put("pageIndex", pageIndex);
			values.put("profilePictureUrl", movement.getProfilePictureUrl());
			values.put("uid", movement.getUid());
			values.put("gameId", movement.getProductId());
			values.put("type", movement.getType());
			values.put("typeImgUrl", movement.getTypeImgUrl());
			values.put("cacheType", cacheType);
			values.put("updateDate", CommonUtil.formatDate(new Date()));

			return insertInto(4, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Remove movements that match the cache type
	 * @param cacheType
	 * @return
	 */
	public long countByCacheType(int cacheType) {
		// Deletes the movements whose cacheType equals the argument and returns the number
		// removed, or -1. For example, 3 builds cacheType='3' and passes it to deleteMovements.
		String whereClause = new StringBuilder().append("cacheType").append("='").append(cacheType).append("' ").toString();
		String[] whereArgs = null;
		return deleteMovements(whereClause, whereArgs);
	}

	/**
	 * Query movements of database by where clause and arguments
	 * @param whereClause
	 * @param whereArgs
	 * @param limitSyncFrequency
	 * @return
	 */
	public List queryMovements(String whereClause, String[] whereArgs, boolean limitSyncFrequency) {
		List list = new ArrayList();
		try {
			dbLock.lock();
			ensureOpen();
			if (limitSyncFrequency) {
				whereClause = new StringBuilder().append(whereClause).append(" AND ").append("updateDate").append(">'").append(CommonUtil.getTimeOneHourAgo()).append("'").toString();
			}
			Cursor cursor = queryCursor(4, null, whereClause, whereArgs, null);
			if (cursor == null) {
				return list;
			}
			Movement movement = null;
			// profilePictureBlob is read into the payload field; rows written by insertMovement
			// give null there. pageIndex and cacheType are stored but are not copied back into the
			// Movement.
			while (cursor.moveToNext()) {
				movement = new Movement();

				movement.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				movement.setCreateTime(CommonUtil.parseDate(cursor.getString(cursor.getColumnIndex("create_time"))));
				movement.setMessage(cursor.getString(cursor.getColumnIndex("message")));
				movement.setMovementId(cursor.getString(cursor.getColumnIndex("movementId")));
				movement.setName(cursor.getString(cursor.getColumnIndex("name")));
				movement.setProfilePictureUrl(cursor.getString(cursor.getColumnIndex("profilePictureUrl")));
				movement.setPayload(cursor.getBlob(cursor.getColumnIndex("profilePictureBlob")));
				movement.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				movement.setProductId(cursor.getString(cursor.getColumnIndex("gameId")));
				movement.setType(cursor.getInt(cursor.getColumnIndex("type")));
				movement.setTypeImgUrl(cursor.getString(cursor.getColumnIndex("typeImgUrl")));

				list.add(movement);
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return list;
	}

	/**
	 * Query movements that matches the cache type
	 * @param cacheType
	 * @return
	 */
	public List queryMovementsByCacheType(int cacheType) {
		// Builds an unquoted cacheType=<n> clause, for example cacheType=2, and always applies the
		// freshness filter, so stale rows are left out of the result but stay in the table.
		String whereClause = new StringBuilder().append("cacheType").append("=").append(cacheType).toString();
		return queryMovements(whereClause, null, true);
	}

	/**
	 * Remove movements from database by where clause and arguments
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 */
	public long deleteMovements(String whereClause, String[] whereArgs) {
		// Signature 4 is the movement table. Any failure gives -1 instead of a count.
		try {
			dbLock.lock();
			ensureOpen();
			return deleteFrom(4, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Remove all movements from database
	 * @return
	 */
	public long deleteAllMovements() {
		// "1" matches every row, so all cached movements of every cacheType are removed.
		String whereClause = "1";
		String[] whereArgs = null;
		return deleteMovements(whereClause, whereArgs);
	}

	/**
	 * 插入一条新的模块记录
	 * @param module 模块类
	 * @return 插入结果，失败为-1
	 */
	public long insertModule(Module module){
		// Writes all module fields, including a null icon. The Module table has no updateDate, and
		// its pageCount and currentPage columns are not filled here. An exception resets the
		// result to -1.
		long result = -1;
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();
			values.put("parent",module.getParent());
			values.put("module_id",module.getModuleId());
			values.put("key",module.getKey());
			values.put("name",module.getName());
			values.put("imgUrl",module.getImgUrl());
			values.put("imgBlob",module.getIcon());
			values.put("status",module.getStatus());
			values.put("showOrder",module.getShowOrder());
			result = insertInto(6,values);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = -1;
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return result;
	}

	/**
	 * 查询指定关键字模块的子模块
	 * @param key 父模块关键字
	 * @return 子模块列表
	 */
	public List listChildModules(String key) {
		// Children are the rows whose parent equals the module_id of the row with this key. The
		// key is bound as a ? argument, so it needs no escaping. If no row has the key, the
		// subquery yields NULL and parent=NULL matches nothing, giving an empty list. If several
		// rows share the key, SQLite uses the first value the subquery produces.
		return queryModules(String.format(" %s=(select %s from %s where %s=?) ", "parent", "module_id", "Module", "key"),
				new String[] { key });
	}

	/**
	 * 查询指定关键字模块的父模块
	 * @param key 模块关键字
	 * @return 父模块，不存在时为null
	 */
	public Module findParentModule(String key) {
		// Inverse of listChildModules: it finds the row whose module_id equals the parent value of
		// the keyed row, and returns the first match or null.
		List list = queryModules(String.format(" %s=(select %s from %s where %s=?) ", "module_id", "parent", "Module", "key"),
				new String[] { key });
		return list != null && !list.isEmpty() ? (Module) list.get(0) : null;
	}

	/**
	 * 查询模块
	 * @param whereClause   条件
	 * @param  whereArgs    辅助参数
	 * @return modules      查询结果
	 */
	public List queryModules(String whereClause, String[] whereArgs){
		List modules = new ArrayList();
		try {
			dbLock.lock();
			ensureOpen();
			// No freshness filter and no sort order, since Module rows carry no updateDate.
			Cursor cursor = queryCursor(6, null, whereClause, whereArgs, null);
			if (cursor == null) {
				return modules;
			}
			Module module = null;
			while (cursor.moveToNext()) {
				module = new Module();
				module.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				module.setParent(cursor.getInt(cursor.getColumnIndex("parent")));
				module.setModuleId(cursor.getInt(cursor.getColumnIndex("module_id")));
				module.setKey(cursor.getString(cursor.getColumnIndex("key")));
				module.setName(cursor.getString(cursor.getColumnIndex("name")));
				module.setImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
				module.setIcon(cursor.getBlob(cursor.getColumnIndex("imgBlob")));
				module.setStatus(cursor.getString(cursor.getColumnIndex("status")));
				module.setShowOrder(cursor.getInt(cursor.getColumnIndex("showOrder")));
				modules.add(module);
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			dbLock.unlock();
			afterOperation();
		}
		return modules;
	}


	/**
	 * Save a user to database, update it when it already exists
	 * @param user
	 */
	public long saveUser(User user) {
		// Returns 0 without touching the database when the user or its uid is missing. Otherwise
		// it returns the insert's row id or the update's result. findUser skips the freshness
		// filter, so an old cached user is updated rather than duplicated.
		long result = 0;
		if (user == null || TextUtils.isEmpty(user.getUid())) {
			return result;
		}
		final String uid = user.getUid();
		if (findUser(uid) == null) {
			result = insertUser(user);
		} else {
			result = updateUser(user);
		}
		return result;
	}

	/**
	 * 根据关键字删除分类
	 * @param key 分类关键字
	 * @param deleteChlid 是否同时删除子分类
	 * 如果为true表示删除本身及子分类，false表示只删除本身
	 * @return 删除记录数
	 */
	public long countByKey(String key, boolean deleteChlid){
		// Deletes categories and returns the number removed. With deleteChlid false, only rows
		// whose key matches are removed. With true, findCategoryByKey runs before anything is
		// deleted, because the parent's CategoryId is needed to find its children.
		long recordsCount;
		if (!deleteChlid) {
			String whereClause = "key" + " ='" + escapeSql(key) + "' ";
			String[] whereArgs = null;
			recordsCount = deleteCategories(whereClause, whereArgs);
		} else{
			Category category = findCategoryByKey(key);
			if (category == null) {
				String whereClause = "key" + " ='" + escapeSql(key) + "' ";
				String[] whereArgs = null;
				recordsCount = deleteCategories(whereClause, whereArgs);
			} else{
				// Only one level is removed. For example, key rpg with CategoryId 7 removes the
				// key='rpg' rows and the rows with ParentId='7', while grandchildren whose
				// ParentId is a child's id stay. The two results are summed as they are, so a -1
				// from either call enters the sum.
				String whereClause1 = "key" + " ='" + escapeSql(key) + "' ";
				String[] whereArgs1 = null;
				String whereClause2 = "ParentId" + " ='" + escapeSql(category.getId()) + "' ";
				String[] whereArgs2 = null;
				recordsCount = deleteCategories(whereClause1, whereArgs1) + deleteCategories(whereClause2, whereArgs2);
			}
		}
		return recordsCount;
	}

	/**
	 * 保存游戏，已存在时更新
	 * @param detail 游戏详情
	 * @return 结果
	 */
	public long saveGame(GameInfo detail) {
		// Upsert keyed on productId, which is stored in the gameId column. Null games and empty
		// ids return 0 without any write.
		if (detail == null || TextUtils.isEmpty(detail.getProductId())) {
			return 0L;
		}
		String productId = detail.getProductId();
		GameInfo game = findGame(productId);
		return game != null ? updateGame(detail) : insertGame(detail);
	}

	public GameInfo findGame(String productId) {
		// Lookup without the freshness filter, so stale cached games are still found by saveGame
		// and updated rather than inserted twice.
		List results = queryGames("gameId" + "='" + escapeSql(productId) + "' ", null, false);
		return (results != null && !results.isEmpty()) ? (GameInfo) results.get(0) : null;
	}

	/**
	 * 查询指定缓存类型的游戏
	 * @param cacheType 缓存类型
	 * @return 查询结果
	 */
	public List queryGamesByCacheType(int cacheType) {
		// Unquoted cacheType=<n> plus the freshness filter; rows stamped before the cut-off are
		// left out.
		return queryGames("cacheType=" + cacheType, null, true);
	}

	/**
	 * 查询某用户关联的游戏
	 * @param uid 用户账号
	 * @return 查询结果
	 */
	public List queryGamesByUser(String uid) {
		// Selects games whose gameId appears in UserGame rows for this uid, with the uid bound as
		// a ? argument. The freshness clause that queryGames appends sits outside the parentheses,
		// so it tests Game.updateDate, not the UserGame rows.
		return queryGames(String.format("%s in (select %s from %s where %s=?)", "gameId", "gameId", "UserGame", "userId"),
				new String[] { uid }, true);
	}

	/**
	 * 查询游戏
	 * @param whereClause   查询条件
	 * @param whereArgs     辅助参数
	 * @param limitSyncFrequency    是否只返回最近更新的记录
	 * @return              查询结果
	 */
	public List queryGames(String whereClause, String[] whereArgs, boolean limitSyncFrequency) {
		List list = new ArrayList();
		try {
			dbLock.lock();
			ensureOpen();
			if (limitSyncFrequency) {
				whereClause = new StringBuilder().append(whereClause).append(" AND ").append("updateDate").append(">'").append(CommonUtil.getTimeOneHourAgo()).append("'").toString();
			}
			Cursor cursor = queryCursor(8, null, whereClause, whereArgs, null);
			if (cursor == null) {
				return list;
			}
			GameInfo game = null;
			// Reads back every column that insertGame writes, cacheType included, so a game
			// round-tripped through insertGame and queryGames keeps all its fields.
			while (cursor.moveToNext()) {
				game = new GameInfo();
				game.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				game.setProductId(cursor.getString(cursor.getColumnIndex("gameId")));
				game.setGameName(cursor.getString(cursor.getColumnIndex("name")));
				game.setTypeName(cursor.getString(cursor.getColumnIndex("GameTypeName")));
				game.setBillFlag(cursor.getString(cursor.getColumnIndex("bilingType")));
				game.setFee(cursor.getString(cursor.getColumnIndex("billingValue")));
				game.setGameDesc(cursor.getString(cursor.getColumnIndex("description")));
				game.setServiceId(cursor.getString(cursor.getColumnIndex("cpServiceId")));
				game.setSpName(cursor.getString(cursor.getColumnIndex("cpName")));
				game.setGameDetailsUrl(cursor.getString(cursor.getColumnIndex("detailUrl")));
				game.setGameImgUrl(cursor.getString(cursor.getColumnIndex("imgUrl")));
				game.setImageData(cursor.getBlob(cursor.getColumnIndex("imgBlob")));
				game.setGameBroadImgUrl(cursor.getString(cursor.getColumnIndex("imgBoradUrl")));
				game.setGameLevel(cursor.getInt(cursor.getColumnIndex("rank")));
				game.setUserNum(cursor.getInt(cursor.getColumnIndex("userNum")));
				game.setSharingNum(cursor.getInt(cursor.getColumnIndex("shareNum")));
				game.setRanking(cursor.getInt(cursor.getColumnIndex("friendNum")));
				game.setUserFeint(cursor.getInt(cursor.getColumnIndex("feints")));
				game.setAchievementNum(cursor.getInt(cursor.getColumnIndex("achievementNum")));
				game.setHighestScore(cursor.getInt(cursor.getColumnIndex("highestScore")));
				game.setSharingDate(cursor.getString(cursor.getColumnIndex("shareDate")));
				game.setSharingCause(cursor.getString(cursor.getColumnIndex("shareReason")));
				game.setOnLineDate(cursor.getString(cursor.getColumnIndex("lastOnlineDate")));
				game.setCacheType(cursor.getInt(cursor.getColumnIndex("cacheType")));
				list.add(game);
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return list;
	}

	/**
	 * Full insert: unlike updateGame, zeros, empty strings and nulls are written as given.
	 * cacheType and a fresh updateDate are set, so a row inserted here passes the freshness filter
	 * straight away. Any exception leaves the result at -1.
	 */
	public long insertGame(GameInfo gameInfo) {
		long result = -1;
		try {
			dbLock.lock();
			ensureOpen();

			ContentValues values = new ContentValues();
			values.put("gameId", gameInfo.getProductId());
			values.put("name", gameInfo.getGameName());
			values.put("GameTypeName", gameInfo.getTypeName());
			values.put("bilingType", gameInfo.getBillFlag());
			values.put("billingValue", gameInfo.getFee());
			values.put("cpServiceId", gameInfo.getServiceId());
			values.put("cpName", gameInfo.getSpName());
			values.put("description", gameInfo.getGameDesc());
			values.put("detailUrl", gameInfo.getGameDetailsUrl());
			values.put("imgUrl", gameInfo.getGameImgUrl());
			values.put("imgBlob", gameInfo.getImageData());
			values.put("imgBoradUrl", gameInfo.getGameBroadImgUrl());
			values.put("cacheType", gameInfo.getCacheType());
			values.put("rank", gameInfo.getGameLevel());
			values.put("userNum", gameInfo.getUserNum());
			values.put("shareNum", gameInfo.getSharingNum());
			values.put("friendNum", gameInfo.getRanking());
			values.put("feints", gameInfo.getUserFeint());
			values.put("achievementNum", gameInfo.getAchievementNum());
			values.put("highestScore", gameInfo.getHighestScore());
			values.put("shareDate", gameInfo.getSharingDate());
			values.put("shareReason", gameInfo.getSharingCause());
			values.put("lastOnlineDate", gameInfo.getOnLineDate());
			values.put("updateDate", CommonUtil.formatDate(new Date()));

			result = insertInto(8, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return result;
	}

	/**
	 * 删除游戏表数据
	 * @param whereClause   删除条件
	 * @param whereArgs     辅助参数
	 * @return 删除记录数
	 */
	public long deleteGames(String whereClause, String[] whereArgs) {
		try {
			dbLock.lock();
			ensureOpen();
			// Signature 8 is the game table.
			return deleteFrom(8, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 删除指定缓存类型的游戏
	 * @param cacheType 缓存类型
	 * @return 删除记录数
	 */
	public long deleteGamesByCacheType(int cacheType) {
		// Unquoted clause, for example 4 gives cacheType=4. No freshness filter applies to
		// deletes, so old and new rows of that type both go.
		return deleteGames("cacheType=" + cacheType, null);
	}

	/**
	 * 清空游戏表
	 * @return 删除记录数
	 */
	public long deleteAllGames() {
		return deleteGames("1", null);
	}

	/**
	 * 根据分类Key或者ParentId获取分类
	 * @param categoryKey 分类关键字
	 * @param parentId 父级Id，为空时不作为条件
	 * @return 匹配的分类
	 */
	public Category findCategory(String categoryKey, String parentId) {
		final String whereClause;
		final String whereClause1 = new StringBuilder()
				.append("key")
				.append("='")
				.append(escapeSql(categoryKey))
				.append("' ")
				.toString();
		// A null or empty parentId drops the ParentId condition, so the match is by key alone.
		// Otherwise key rpg and parentId 3 give key='rpg'  AND ParentId='3' . queryCategories
		// sorts by _id, so the oldest matching row is returned.
		if (TextUtils.isEmpty(parentId)) {
			whereClause = whereClause1;
		} else{
			final String whereClause2 = new StringBuilder(whereClause1)
					.append(" AND ")
					.append("ParentId")
					.append("='")
					.append(escapeSql(parentId))
					.append("' ")
					.toString();
			whereClause = whereClause2;
		}
		List results = queryCategories(whereClause, null);
		return (results != null && !results.isEmpty()) ? (Category) results.get(0) : null;
	}

	/**
	 * Insert a category to database
	 * @param category
	 * @return
	 */
	public long insertCategory(Category category) {
		// Full insert of one category. The Category table has no updateDate, so categories never
		// take part in freshness filtering. An exception resets the result to -1.
		long result = -1;
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();
			values.put("CategoryId", category.getId());
			values.put("ParentId", category.getParentId());
			values.put("name", category.getName());
			values.put("key", category.getKey());
			values.put("IconUrl", category.getIconUrl());
			values.put("IconBlob", category.getIconData());
			values.put("description", category.getDescription());
			result = insertInto(10, values);
		} catch (Exception ex) {
			ex.printStackTrace();
			result = -1;
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return result;
	}

	/**
	 * 更新分类数据
	 * @param category 分类实体
	 * @return 结果
	 */
	public long updateCategory(Category category){
		// Unlike updateAchievement, every listed field is written, nulls included, so a null name
		// clears the stored one. ParentId is not updated, and rows are matched on CategoryId.
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();
			// 分类关键字
			values.put("key",category.getKey());
			// 分类名称
			values.put("name",category.getName());
			// 分类图标URL
			values.put("IconUrl",category.getIconUrl());
			//分类图标数据源
			values.put("IconBlob",category.getIconData());
			// 分类详细描述
			values.put("description",category.getDescription());
			// 分类Id
			String whereClause = "CategoryId" + "='" + escapeSql(category.getId()) + "'";
			return updateWithArgs(10,whereClause,null,values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 插入一条新的用户游戏记录
	 * @param game 用户游戏对象
	 * @return 插入结果，失败为-1
	 */
	public long insertUserGame(UserGameInfo game){
		// Full insert of the user-game link, with updateDate stamped now so queryUserGamesByUser
		// treats it as fresh.
		try{
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();
			//用户Id
			values.put("userId",game.getUid());
			//游戏Id
			values.put("gameId",game.getProductId());
			//该游戏获得游戏币
			values.put("gameFeint",game.getGameFeint());
			//该游戏成就数
			values.put("gameAchievementNum",game.getAchievementNum());
			//用户排行
			values.put("rank",game.getRank());
			//用户最高分
			values.put("highestScore",game.getHighestScore());
			//最高分时间
			values.put("highestScoreDate",game.getScoreDate());
			//成就完成时间信息
			values.put("achievementCompleteDate",game.getAchievementDate());
			//最后游玩时间
			values.put("lastDate",game.getLastDate());
			//更新时间
			values.put("updateDate",CommonUtil.formatDate(new Date()));
			return insertInto(9,values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 更新用户游戏数据
	 * @param info 用户游戏实体
	 * @return 结果
	 */
	public long updateUserGame(UserGameInfo info) {
		// Counts are written only when positive and dates only when non-empty, so a stored value
		// cannot be reset to 0 or empty here. updateDate is always refreshed, which keeps the row
		// inside the freshness filter used by queryUserGamesByUser.
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();
			//用户获得游戏币
			if (info.getGameFeint()>0){
				values.put("gameFeint",info.getGameFeint());
			}
			//完成成就数
			if (info.getAchievementNum()>0){
				values.put("gameAchievementNum",info.getAchievementNum());
			}
			//用户排行
			if (info.getRank()>0){
				values.put("rank",info.getRank());
			}
			//最高分
			if (info.getHighestScore()>0){
				values.put("highestScore",info.getHighestScore());
			}
			//最高分时间
			if (!TextUtils.isEmpty(info.getScoreDate())){
				values.put("highestScoreDate",info.getScoreDate());
			}
			//成就完成时间信息
			if (!TextUtils.isEmpty(info.getAchievementDate())){
				values.put("achievementCompleteDate",info.getAchievementDate());
			}
			//最后游玩时间
			if (!TextUtils.isEmpty(info.getLastDate())){
				values.put("lastDate",info.getLastDate());
			}
			//更新时间
			values.put("updateDate", CommonUtil.formatDate(new Date()));
			// 构建更新条件字符串
			StringBuilder whereClause = new StringBuilder().append("gameId").append("='").append(escapeSql(info.getProductId())).append("' AND ").append("userId").append("='").append(escapeSql(info.getUid())).append("' ");
			// Matched on both gameId and userId, the same pair findUserGame looks up.
			return updateWithArgs(9,whereClause.toString(),null,values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	// 根据用户游戏关系查询用户游戏关系数据
	public UserGameInfo findUserGame(String uid, String gameId) {
		// No freshness filter, so saveUserGame finds stale rows too and updates them rather than
		// inserting a second link.
		final String whereClause = new StringBuilder()
				.append("userId")
				.append("='")
				.append(escapeSql(uid))
				.append("' AND ")
				.append("gameId")
				.append("='")
				.append(escapeSql(gameId))
				.append("'")
				.toString();
		List results = queryUserGames(whereClause, null, false);
		return (results != null && !results.isEmpty()) ? (UserGameInfo) results.get(0) : null;
	}

	/**
	 * 根据用户游戏关系删除数据
	 * @param whereClause   删除条件
	 * @param whereArgs     删除辅助参数
	 * @return 删除记录数
	 */
	public long deleteUserGames(String whereClause, String[] whereArgs){
		try {
			dbLock.lock();
			ensureOpen();
			return deleteFrom(9, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 清空用户游戏表
	 * @return 删除记录数
	 */
	public long deleteAllUserGames() {
		return deleteUserGames("1", null);
	}

	/**
	 * 删除某用户的所有用户游戏关系
	 * @param uid 用户账号
	 */
	public long countByUserId(String uid) {
		// Deletes every UserGame row for the uid and returns that count, or -1.
		final String whereClause = new StringBuilder()
				.append("userId")
				.append("='")
				.append(escapeSql(uid))
				.append("'")
				.toString();
		final String[] whereArgs = null;
		return deleteUserGames(whereClause, whereArgs);
	}

	/**
	 * 获取符合条件用户游戏信息
	 * @param whereClause   条件
	 * @param whereArgs     辅助参数
	 * @param limitSyncFrequency    是否只返回最近更新的记录
	 * @return              查询结果
	 */
	public List queryUserGames(String whereClause, String[] whereArgs, boolean limitSyncFrequency){
		List games = new ArrayList();
		try {
			dbLock.lock();
			ensureOpen();
			if (limitSyncFrequency) {
				whereClause = new StringBuilder().append(whereClause).append(" AND ").append("updateDate").append(">'").append(CommonUtil.getTimeOneHourAgo()).append("'").toString();
			}
			Cursor cursor = queryCursor(9, null, whereClause, whereArgs, null);
			if (cursor == null) {
				return games;
			}
			UserGameInfo game = null;
			while (cursor.moveToNext()) {
				game = new UserGameInfo();
				game.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				game.setUid(cursor.getString(cursor.getColumnIndex("userId")));
				game.setProductId(cursor.getString(cursor.getColumnIndex("gameId")));
				game.setGameFeint(cursor.getInt(cursor.getColumnIndex("gameFeint")));
				game.setAchievementNum(cursor.getInt(cursor.getColumnIndex("gameAchievementNum")));
				game.setHighestScore(cursor.getInt(cursor.getColumnIndex("highestScore")));
				game.setRank(cursor.getInt(cursor.getColumnIndex("rank")));
				game.setScoreDate(cursor.getString(cursor.getColumnIndex("highestScoreDate")));
				game.setAchievementDate(cursor.getString(cursor.getColumnIndex("achievementCompleteDate")));
				game.setLastDate(cursor.getString(cursor.getColumnIndex("lastDate")));
				games.add(game);
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return games;
	}

	/**
	 * 用户游戏关系数据
	 * @param uid           用户账号
	 * @return  games       查询结果
	 */
	public List queryUserGamesByUser(String uid){
		final String whereClause = new StringBuilder()
				.append("userId")
				.append("='")
				.append(escapeSql(uid))
				.append("'")
				.toString();
		// Applies the freshness filter to UserGame.updateDate, so links not refreshed since the
		// cut-off are left out.
		return queryUserGames(whereClause, null, true);
	}

	/**
	 * 清空分类表
	 * @return 删除记录数
	 */
	public long deleteAllCategories(){
		// The all-rows clause "1" empties the category table.
		String whereClause = "1";
		String[] whereArgs = null;
		return deleteCategories(whereClause, whereArgs);
	}

	/**
	 * 删除表数据
	 * @param whereClause   删除条件
	 * @param whereArgs     删除辅助参数
	 * @return 删除记录数
	 */
	public long deleteCategories(String whereClause, String[] whereArgs){
		try {
			dbLock.lock();
			ensureOpen();
			return deleteFrom(10, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 根据条件查找分类列表并返回，按行Id排序
	 * @param whereClause   查询条件
	 * @param whereArgs     辅助条件
	 * @return 指定实体列表
	 */
	public List queryCategories(String whereClause, String[] whereArgs) {
		List list = new ArrayList();
		try {
			dbLock.lock();
			ensureOpen();
			// Sorted by _id, so the find methods built on this one return the earliest inserted
			// match. Categories have no updateDate, so this method takes no freshness flag.
			Cursor cursor = queryCursor(10, null, whereClause, whereArgs, "_id");
			if (cursor == null) {
				return list;
			}
			Category category = null;
			while (cursor.moveToNext()) {
				category = new Category();
				category.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				category.setId(cursor.getString(cursor.getColumnIndex("CategoryId")));
				category.setParentId(cursor.getString(cursor.getColumnIndex("ParentId")));
				category.setKey(cursor.getString(cursor.getColumnIndex("key")));
				category.setName(cursor.getString(cursor.getColumnIndex("name")));
				category.setIconUrl(cursor.getString(cursor.getColumnIndex("IconUrl")));
				category.setDescription(cursor.getString(cursor.getColumnIndex("description")));
				category.setIconData(cursor.getBlob(cursor.getColumnIndex("IconBlob")));
				list.add(category);
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return list;
	}

	/**
	 * 获取指定分类下的分类列表
	 * @param parentId 父级Id
	 * @return 指定实体列表
	 */
	public List listChildCategories(String parentId) {
		String whereClause = new StringBuilder()
				.append("ParentId")
				.append("='")
				.append(escapeSql(parentId))
				.append("'")
				.toString();
		return queryCategories(whereClause, null);
	}

	/**
	 * 获取指定分类下描述匹配的分类列表
	 * @param parentId 父级Id
	 * @param description 分类描述
	 * @return 指定实体列表
	 */
	public List listChildCategoriesByDescription(String parentId, String description) {
		// Both values are escaped and quoted. For example, parent 7 and description hot give
		// ParentId='7' AND description='hot' .
		return queryCategories("ParentId='" + escapeSql(parentId) + "' AND description='" + escapeSql(description) + "' ", null);
	}

	/**
	 * 返回所有分类
	 * @return 返回所有分类记录
	 */
	public List listAllCategories(){
		// "1" matches every row; the result comes back in _id order.
		final String whereClause = "1";
		final String[] whereArgs = null;
		return queryCategories(whereClause, whereArgs);
	}

	/**
	 * 根据分类key来返回分类
	 * @param key 分类关键字
	 * @return 返回分类记录
	 */
	public Category findCategoryByKey(String key) {
		// The (String) cast on null selects findCategory(String, String) and means no parent
		// condition.
		return findCategory(key, (String)null);
	}

	/**
	 * 保存一个用户成就，已存在时不保存
	 * @param achievement 指定用户成就实体
	 * @return 插入结果，未插入为0
	 */
	public long saveUserAchievement(AccountInfo achievement){
		// Insert-only: a missing id, or an existing row for the same userId and achievementId,
		// returns 0. This method never changes the completeDate of an existing row.
		if (achievement == null) {
			return 0;
		}
		final String userId = achievement.getUserId();
		final String achievementId = achievement.getAchievementId();
		if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(achievementId) || findUserAchievement(userId, achievementId) != null) {
			return 0;
		}
		return insertUserAchievement(achievement);
	}

	/**
	 * 根据用户Id与关联成就Id查找用户成就
	 * @param userId        用户账号
	 * @param achievementId 成就关联Id
	 * @return  findUserAchievement 指定实体
	 */
	public AccountInfo findUserAchievement(String userId, String achievementId) {
		// Matches both ids without the freshness filter, so any existing link blocks a new insert
		// in saveUserAchievement.
		final String whereClause = new StringBuilder()
				.append("userId")
				.append("='")
				.append(escapeSql(userId))
				.append("' AND ")
				.append("achievementId")
				.append("='")
				.append(escapeSql(achievementId))
				.append("'")
				.toString();
		final List results = queryUserAchievements(whereClause, null, false);
		return (results != null && !results.isEmpty()) ? (AccountInfo) results.get(0) : null;
	}

	/**
	 * Insert a achievement to database
	 * @param achievement
	 * @return
	 */
	public long insertAchievement(Achievement achievement) {
		// Full insert. isSecret and isUnlocked are stored as the text true/false, and updateDate
		// is stamped now, so the row passes the freshness filter of queryAchievements.
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();

			values.put("achievementId", achievement.getAchievementId());
			values.put("description", achievement.getDescription());
			values.put("feint", achievement.getGamerScore());
			values.put("iconUrl", achievement.getIconUrl());
			values.put("iconBlob", achievement.getIconData());
			values.put("isSecret", String.valueOf(achievement.isSecret()));
			values.put("isUnlocked", String.valueOf(achievement.isUnlocked()));
			values.put("title", achievement.getTitle());
			values.put("cacheType", achievement.getCacheType());
			values.put("unlockDate", achievement.getUnlockDate());
			values.put("updateDate", CommonUtil.formatDate(new Date()));
			return insertInto(2, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 向UserAchievement表中插入新数据
	 * @param achievement 用户成就实体
	 * @return 插入结果，失败为-1
	 */
	public long insertUserAchievement(AccountInfo achievement){
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();
			// Writes the link row with updateDate stamped now. No duplicate check happens here;
			// saveUserAchievement performs it.
			values.put("userId",achievement.getUserId());
			values.put("achievementId",achievement.getAchievementId());
			values.put("completeDate",achievement.getCompleteDate());
			values.put("updateDate",CommonUtil.formatDate(new Date()));
			return insertInto(7,values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 根据条件清除UserAchievement表数据
	 * @param whereClause   清除条件
	 * @param whereArgs     辅助参数
	 * @return 清除记录数
	 */
	public long deleteUserAchievements(String whereClause, String[] whereArgs) {
		try {
			dbLock.lock();
			ensureOpen();
			return deleteFrom(7, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 清空UserAchievement表
	 * @return 结果
	 */
	public long deleteAllUserAchievements(){
		String whereClause = "1";
		String[] whereArgs = null;
		return deleteUserAchievements(whereClause, whereArgs);
	}

	/**
	 * 删除某用户在指定缓存类型成就下的用户成就
	 * 子查询使用in关键字关联成就表
	 * @param userId 用户账号
	 * @param gameCategoryCache 成就的缓存类型
	 * @return 删除记录数
	 */
	public long countUserAchievements(String userId,int gameCategoryCache){
		// Deletes this user's UserAchievement rows whose achievementId belongs to an Achievement
		// row with the given cacheType. Both values are bound to the ? marks in order; user u1 and
		// cache 2 give whereArgs {u1, 2}. SQLite's column affinity lets the bound text 2 match the
		// INTEGER cacheType 2.
		String whereClause = String.format(" %s=? and %s in (select %s from %s where %s=?) ", "userId", "achievementId", "achievementId", "Achievement", "cacheType");
		String[] whereArgs = new String[] { userId , String.valueOf(gameCategoryCache) };
		return deleteUserAchievements(whereClause, whereArgs);
	}

	/**
	 * 查询用户成就
	 * @param whereClause   查询条件
	 * @param whereArgs     辅助参数
	 * @param limitSyncFrequency    是否只返回最近更新的记录
	 * @return              查询集
	 */
	public List queryUserAchievements(String whereClause, String[] whereArgs, boolean limitSyncFrequency){
		List list = new ArrayList();
		try {
			dbLock.lock();
			ensureOpen();
			if (limitSyncFrequency) {
				whereClause = new StringBuilder().append(whereClause).append(" AND ").append("updateDate").append(">'").append(CommonUtil.getTimeOneHourAgo()).append("'").toString();
			}
			Cursor cursor = queryCursor(7, null, whereClause, whereArgs, null);
			if (cursor == null) {
				return list;
			}
			AccountInfo achievement = null;
			while (cursor.moveToNext()) {
				achievement = new AccountInfo();

				achievement.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				achievement.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
				achievement.setAchievementId(cursor.getString(cursor.getColumnIndex("achievementId")));
				achievement.setCompleteDate(cursor.getString(cursor.getColumnIndex("completeDate")));

				list.add(achievement);
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return list;
	}

	/**
	 * 向SavedData表中插入新数据
	 * @param score 插入数据
	 * @return 插入结果，失败为-1
	 */
	public long insertScore(PendingScoreUpload score){
		// Writes to signature 11 and sets every id column, whichever of leaderboard, challenge or
		// achievement identifies the score. Value keeps the score string as given, and this table
		// has no updateDate.
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();
			values.put("GameId",score.getGameId());
			values.put("UserId",score.getUid());
			values.put("LeaderboardId",score.getLeaderboardId());
			values.put("ChallengeId",score.getChallengeId());
			values.put("ChallengeCrossId",score.getChallengeLeaderboardId());
			values.put("AchievementId",score.getAchievementId());
			values.put("Value",score.getScore());
			return insertInto(11,values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	//按成就查找，不存在时插入
	public long insertScoreIfAbsent(PendingScoreUpload scores){
		// Keyed on game, user and achievementId. Returns 0 when uid or gameId is empty or when an
		// entry already exists. A null achievementId is looked up as the text null while
		// insertScore stores SQL NULL, so such a score is never found and is inserted on each
		// call.
		if (scores == null || TextUtils.isEmpty(scores.getUid()) || TextUtils.isEmpty(scores.getGameId())){
			return 0;
		}
		PendingScoreUpload score = findScoreByAchievement(scores.getGameId(), scores.getUid(), scores.getAchievementId());
		return score == null ? insertScore(scores) : 0L;
	}

	/**
	 * 按排行榜保存一个成绩，已存在时只在新值更大时更新
	 * @param scores
	 */
	public long saveScore(PendingScoreUpload scores){
		// Best-score upsert keyed on game, user and leaderboardId: insert when no row exists,
		// otherwise overwrite only when the new score is higher.
		if (scores == null || TextUtils.isEmpty(scores.getUid()) || TextUtils.isEmpty(scores.getGameId())){
			return 0;
		}
		PendingScoreUpload score = findScoreByLeaderboard(scores.getGameId(),scores.getUid(),scores.getLeaderboardId());
		long result = 0;
		if (score == null){
			result = insertScore(scores);
		} else{
			// Both scores are parsed with Long.valueOf. Stored 120 and new 150 updates; new 120 or
			// 95 returns 0. A null or non-numeric string throws NumberFormatException straight to
			// the caller, because nothing in this method catches it.
			boolean needUpdate = Long.valueOf(score.getScore()) < Long.valueOf(scores.getScore());
			if (needUpdate){
				result =  updateScore(scores);
			}
		}
		return result;
	}

	/**
	 * 按排行榜更新数据库成绩
	 * @param scores 指定数据库排行榜成绩实体
	 * @return 更新结果
	 */
	public long updateScore(PendingScoreUpload scores){
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();
			values.put("Value",scores.getScore());
			// Only Value changes. Every row matching GameId, UserId and LeaderboardId is updated.
			String whereClause = "GameId" + "='" + escapeSql(scores.getGameId())+ "' AND " + "UserId" + "='" + escapeSql(scores.getUid())+ "' AND " + "LeaderboardId" + "='" + escapeSql(scores.getLeaderboardId())+ "'";
			return updateWithArgs(11,whereClause,null,values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 根据用户Id、游戏Id与成就Id来查找成绩
	 * @param gameId        用户游戏
	 * @param userId        用户账号
	 * @param achievementId 用户成就
	 * @return 查询记录
	 */
	public PendingScoreUpload findScoreByAchievement(String gameId,String userId,String achievementId){
		// Three-part key used by insertScoreIfAbsent; the first row in _id order wins.
		final String whereClause = new StringBuilder()
		.append("GameId")
				.append("='")
				.append(escapeSql(gameId))
				.append("' AND ")
				.append("UserId")
				.append("='")
				.append(escapeSql(userId))
				.append("' AND ")
				.append("AchievementId")
				.append("='")
				.append(escapeSql(achievementId))
				.append("'")
				.toString();
		List list = querySavedData(whereClause, null);
		return list != null && !list.isEmpty() ? (PendingScoreUpload) list.get(0) : null ;
	}

	/**
	 * 根据用户ID、游戏ID、挑战ID与挑战关卡ID查询成绩
	 * @param gameId    用户游戏Id
	 * @param userId    用户账号
	 * @param challengeId     挑战ID
	 * @param challengeLeaderboardId        挑战关卡的排行榜ID
	 * @return              查询结果
	 */
	public PendingScoreUpload findScoreByChallenge(String gameId,String userId,String challengeId,String challengeLeaderboardId){
		// Four-part key, with the challenge leaderboard id held in the ChallengeCrossId column;
		// saveScoreByKey looks up with it.
		final String whereClause = new StringBuilder()
		.append("GameId")
				.append("='")
				.append(escapeSql(gameId))
				.append("' AND ")
				.append("UserId")
				.append("='")
				.append(escapeSql(userId))
				.append("' AND ")
				.append("ChallengeId")
				.append("='")
				.append(escapeSql(challengeId))
				.append("' AND ")
				.append("ChallengeCrossId")
				.append("='")
				.append(escapeSql(challengeLeaderboardId))
				.append("'")
				.toString();
		List list = querySavedData(whereClause, null);
		return list != null && !list.isEmpty() ? (PendingScoreUpload) list.get(0) : null;
	}

	/**
	 * Three-part key used by saveScore, matching the WHERE clause of updateScore.
	 */
	public PendingScoreUpload findScoreByLeaderboard(String gameId,String userId,String leaderboardId){
		final String whereClause = new StringBuilder()
		.append("GameId")
				.append("='")
				.append(escapeSql(gameId))
				.append("' AND ")
				.append("UserId")
				.append("='")
				.append(escapeSql(userId))
				.append("' AND ")
				.append("LeaderboardId")
				.append("='")
				.append(escapeSql(leaderboardId))
				.append("'")
				.toString();
		List list = querySavedData(whereClause, null);
		return list != null && !list.isEmpty() ? (PendingScoreUpload) list.get(0) : null;
	}

	/**
	 * 查询SavedData表数据，按行Id排序
	 * @param whereClause   查询条件
	 * @param whereArgs     辅助参数
	 * @return 查询结果
	 */
	public List querySavedData(String whereClause, String[] whereArgs) {
		List list = new ArrayList();
		try {
			dbLock.lock();
			ensureOpen();
			// Sorted by _id, so the find methods return the oldest matching score row. Value is
			// read as text, which is the form saveScore and saveScoreByKey parse.
			Cursor cursor = queryCursor(11, null, whereClause, whereArgs, "_id");
			if (cursor == null) {
				return list;
			}
			PendingScoreUpload score = null;
			while (cursor.moveToNext()) {
				score = new PendingScoreUpload();
				score.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				score.setGameId(cursor.getString(cursor.getColumnIndex("GameId")));
				score.setUid(cursor.getString(cursor.getColumnIndex("UserId")));
				score.setLeaderboardId(cursor.getString(cursor.getColumnIndex("LeaderboardId")));
				score.setChallengeId(cursor.getString(cursor.getColumnIndex("ChallengeId")));
				score.setChallengeLeaderboardId(cursor.getString(cursor.getColumnIndex("ChallengeCrossId")));
				score.setAchievementId(cursor.getString(cursor.getColumnIndex("AchievementId")));
				score.setScore(cursor.getString(cursor.getColumnIndex("Value")));
				list.add(score);
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return list;
	}

	/**
	 * 返回SavedData表的所有记录
	 * @return 查询结果
	 */
	public List listAllSavedData() {
		// "1" returns every pending score row, oldest first.
		return querySavedData("1", null);
	}

	//清空缓存表中所有的记录
	public void deleteAllTables(Context context){
		// Empties eight tables in turn, each call locking on its own: achievements, users, Score
		// rows, movements, list status, user achievements, user games and games. Module, Category
		// and SavedData rows are left in place. A failure in one call does not stop the rest,
		// since each returns -1 instead of throwing.
		deleteAllAchievements();
		deleteAllUsers();
		deleteAllLeaderboardScores();
		deleteAllMovements();
		deleteAllListStatus();
		deleteAllUserAchievements();
		deleteAllUserGames();
		deleteAllGames();
	}

	/**
	 * Remove all saved data from database
	 * @return
	 */
	public long deleteAllScores() {
		// Targets signature 11, the table written by insertScore, not the Score table cleared by
		// deleteAllLeaderboardScores.
		String whereClause = "1";
		String[] whereArgs = null;
		return deleteScores(whereClause, whereArgs);
	}

	/**
	 * Remove saved data from database by where clause and arguments
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 */
	public long deleteScores(String whereClause, String[] whereArgs) {
		try {
			dbLock.lock();
			ensureOpen();
			return deleteFrom(11, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Remove rows of the Score table by where clause and arguments
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 */
	public long deleteLeaderboardScores(String whereClause, String[] whereArgs) {
		try {
			dbLock.lock();
			ensureOpen();
			// Signature 1 is the Score table, the one with leaderboardType, rank and pageIndex
			// columns.
			return deleteFrom(1, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Remove all rows of the Score table
	 * @return
	 */
	public long deleteAllLeaderboardScores() {
		return deleteLeaderboardScores("1", (String[]) null);
	}

	/**
	 * 按挑战更新数据库成绩
	 * @param scores 指定数据库挑战成绩实体
	 * @return 更新结果
	 */
	public long updateScoreByChallenge(PendingScoreUpload scores){
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();
			values.put("Value", scores.getScore());
			// Matched on GameId, UserId, ChallengeId and ChallengeCrossId, the same key
			// findScoreByChallenge uses, so saveScoreByKey updates the row it found along with any
			// other row that has that key.
			String whereClause = "GameId" + "='" + escapeSql(scores.getGameId()) + "' AND " + "UserId" + "='" + escapeSql(scores.getUid()) + "' AND " + "ChallengeId" + "='" + escapeSql(scores.getChallengeId()) + "' AND " + "ChallengeCrossId" + "='" + escapeSql(scores.getChallengeLeaderboardId()) + "'";
			return updateWithArgs(11,whereClause,null,values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Remove the list status of the given key
	 * @param listStatusKey
	 * @return
	 */
	public long countByListStatusKey(String listStatusKey) {
		// Deletes the list status rows with this key and returns the count, or -1.
		String whereClause = new StringBuilder().append("listStatusKey").append("='").append(escapeSql(listStatusKey)).append("'").toString();
		String[] whereArgs = null;
		return deleteListStatus(whereClause, whereArgs);
	}

	/**
	 * Remove a listStatus from database by where clause and arguments
	 * @param whereClause
	 * @param whereArgs
	 * @return
	 */
	public long deleteListStatus(String whereClause, String[] whereArgs) {
		try {
			dbLock.lock();
			ensureOpen();
			return deleteFrom(5, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Remove all list status from database
	 * @return
	 */
	public long deleteAllListStatus() {
		return deleteListStatus("1", null);
	}

	/**
	 * Find a list status of given key from database
	 * @param listStatusKey
	 * @return
	 */
	public CacheInfo findListStatus(String listStatusKey) {
		// No freshness filter. Results come in _id order, so if a key appears twice the oldest row
		// wins.
		List results = queryListStatus("listStatusKey" + "='" + escapeSql(listStatusKey) + "'", null, false);
		return (results != null && !results.isEmpty()) ? (CacheInfo) results.get(0) : null;
	}

	/**
	 * Query listStatus of database by where clause and arguments
	 * @param whereClause
	 * @param whereArgs
	 * @param limitSyncFrequency
	 * @return
	 */
	public List queryListStatus(String whereClause, String[] whereArgs, boolean limitSyncFrequency) {
		List list = new ArrayList();
		try {
			dbLock.lock();
			ensureOpen();
			if (limitSyncFrequency) {
				whereClause = new StringBuilder().append(whereClause).append(" AND ").append("updateDate").append(">'").append(CommonUtil.getTimeOneHourAgo()).append("'").toString();
			}
			// Sorted by _id; the freshness filter applies only when limitSyncFrequency is set.
			Cursor cursor = queryCursor(5, null, whereClause, whereArgs, "_id");
			if (cursor == null) {
				return list;
			}
			CacheInfo listStatus = null;
			while (cursor.moveToNext()) {
				listStatus = new CacheInfo();
				listStatus.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				listStatus.setListStatusKey(cursor.getString(cursor.getColumnIndex("listStatusKey")));
				listStatus.setCurrentPage(cursor.getInt(cursor.getColumnIndex("currentPage")));
				listStatus.setPageCount(cursor.getInt(cursor.getColumnIndex("pageCount")));
				listStatus.setTotalRows(cursor.getLong(cursor.getColumnIndex("totalRows")));
				list.add(listStatus);
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return list;
	}

	/**
	 * Save a list status to database by key and details
	 * @param listStatusKey
	 * @param currentPage
	 * @param pageCount
	 * @param totalRows
	 * @return
	 */
	public long saveListStatusByKey(String listStatusKey, int currentPage, int pageCount, long totalRows) {
		// Upsert keyed on listStatusKey. For an existing row, the counters are replaced on the
		// object read back and written by row id through updateListStatus, which leaves updateDate
		// unchanged. A new key goes through saveListStatusWithDate, and the insert stamps
		// updateDate.
		long result = 0;
		CacheInfo listStatus = findListStatus(listStatusKey);
		if (listStatus == null) {
			result = saveListStatusWithDate(listStatusKey, currentPage, pageCount, totalRows);
		} else{
			listStatus.setCurrentPage(currentPage);
			listStatus.setPageCount(pageCount);
			listStatus.setTotalRows(totalRows);
			result = updateListStatus(listStatus);
		}
		return result;
	}

	/**
	 * 新建并插入一条列表状态
	 * @param listStatusKey 列表关键字
	 * @param currentPage 当前页
	 * @param pageCount 总页数
	 * @param totalRows 总行数
	 * @return 插入结果
	 */
	public long saveListStatusWithDate(String listStatusKey, int currentPage, int pageCount, long totalRows) {
		// Builds a fresh CacheInfo with no row id and inserts it; the row id only exists after
		// insertListStatus.
		CacheInfo listStatus = new CacheInfo();
		listStatus.setListStatusKey(listStatusKey);
		listStatus.setCurrentPage(currentPage);
		listStatus.setPageCount(pageCount);
		listStatus.setTotalRows(totalRows);
		return insertListStatus(listStatus);
	}

	/**
	 * Save a list status to database by key and details
	 * @param listStatusKey
	 * @param currentPage
	 * @param totalPage
	 * @return
	 */
	public long saveListStatus(String listStatusKey, int currentPage, int totalPage) {
		// totalRows is fixed at 0, so an update through this method also resets a stored totalRows
		// to 0.
		return saveListStatusByKey(listStatusKey, currentPage, totalPage, 0);
	}

	/**
	 * Insert a list status to database
	 * @param listStatus
	 * @return
	 */
	public long insertListStatus(CacheInfo listStatus) {
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();

			// Writes all counters and stamps updateDate now.
			values.put("listStatusKey", listStatus.getListStatusKey());
			values.put("currentPage", listStatus.getCurrentPage());
			values.put("pageCount", listStatus.getPageCount());
			values.put("totalRows", listStatus.getTotalRows());
			values.put("updateDate", CommonUtil.formatDate(new Date()));
			return insertInto(5, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Update a list status of given row id in database
	 * @param listStatus
	 * @return
	 */
	public long updateListStatus(CacheInfo listStatus) {
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();

			values.put("listStatusKey", listStatus.getListStatusKey());
			values.put("currentPage", listStatus.getCurrentPage());
			values.put("pageCount", listStatus.getPageCount());
			values.put("totalRows", listStatus.getTotalRows());
			// The clause is only the row id as text; rowId 42 gives "42". It goes to updateInto,
			// which hands it to updateById rather than to a WHERE-based update, so the id must
			// come from a row read from the table, as findListStatus supplies. listStatusKey is
			// rewritten too.
			String whereClause = new StringBuilder().append("").append(listStatus.getRowId()).toString();
			return updateInto(5, whereClause, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 删除和社交标记相关的用户
	 * @param flag 标记常量：1为好友，2为申请我的人
	 * @return 删除记录数
	 */
	public long countSocialFlag(int flag){
		// Deletes users and returns the count. Flag 1 removes rows with isMyFriend='true' and flag
		// 2 those with isApplyToMe='true'. Any other flag, 5 included, deletes nothing and returns
		// 0. The flags are stored as the text true/false, so the literal 'true' is what matches.
		long records = 0;
		switch(flag){
			case 1: {
				final String whereClause = new StringBuilder()
						.append("isMyFriend")
						.append("='true'")
						.toString();
				final String[] whereArgs = null;
				records = deleteUsers(whereClause, whereArgs);
			}
				break;
			case 2: {
				final String whereClause = new StringBuilder()
						.append("isApplyToMe")
						.append("='true'")
						.toString();
				final String[] whereArgs = null;
				records = deleteUsers(whereClause, whereArgs);
			}
				break;
			default:
				records = 0;
				break;
		}
		return records;
	}

	/**
	 * 根据条件删除用户表数据
	 * @param whereClause 删除条件
	 * @param whereArgs 辅助条件
	 * @return 删除条数
	 */
	public long deleteUsers(String whereClause, String[] whereArgs) {
		// Signature 3 is the user table.
		try {
			dbLock.lock();
			ensureOpen();
			return deleteFrom(3, whereClause, whereArgs);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * 删除指定账号的用户
	 * @param uid 用户账号
	 * @return 删除条数
	 */
	public long deleteUser(String uid) {
		// Escaped uid in quotes; every row with that uid is removed.
		return deleteUsers("uid='" + escapeSql(uid) + "' ", null);
	}

	/**
	 * 清空用户表
	 * @return 删除条数
	 */
	public long deleteAllUsers() {
		// "1" removes every cached user, including the remembered password rows.
		return deleteUsers("1", null);
	}

	/**
	 * Insert a user to database
	 * @param user
	 * @return
	 */
	public long insertUser(User user) {
		// Full insert: booleans become the text true/false, dateline goes through
		// CommonUtil.formatDate, and updateDate is stamped now.
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();

			values.put("account", user.getAccount());
			values.put("city", user.getCity());
			values.put("dateline", CommonUtil.formatDate(user.getDateline()));
			values.put("msisdn", user.getTel());
			values.put("name", user.getName());
			values.put("online", String.valueOf(user.isOnline()));
			// A non-null password is stored only as CryptoUtil.encryptToHex of its UTF-8 bytes,
			// and queryUsers reverses this with hexToBytes and decryptToString, so the two sides
			// must change together. A null password stays SQL NULL. getBytes throws a checked
			// exception, which the catch turns into -1.
			values.put("password", user.getPassword() == null ? null : CryptoUtil.encryptToHex(user.getPassword().getBytes("UTF-8")));
			values.put("profilePictureUrl", user.getProfilePictureUrl());
			values.put("profilePictureBlob", user.getProfilePicture());
			values.put("province", user.getProvince());
			values.put("rememberPassword", String.valueOf(user.isRememberPassword()));
			values.put("sex", user.getSex());
			values.put("uid", user.getUid());
			values.put("ub", user.getUb());

			// Column names differ from the getters: isApplyToMe holds isActive() and
			// isJoinOpenGame holds isVip(). queryUsers maps them back the same way.
			values.put("isMyFriend", String.valueOf(user.isFriendFlag()));
			values.put("isApplyToMe", String.valueOf(user.isActive()));
			values.put("isJoinOpenGame", String.valueOf(user.isVip()));
			values.put("level", user.getLevel());
			values.put("currentExp", user.getCurrentExp());
			values.put("levelExp", user.getLevelExp());
			values.put("userTitle",user.getUserTitle());
			values.put("stateDescription",user.getPlayGame());
			values.put("masterPoint",user.getPoint());
			values.put("medalNum",user.getMedalNum());

			values.put("updateDate", CommonUtil.formatDate(new Date()));
			return insertInto(3, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Update user's picture to database
	 * @param user
	 * @return
	 */
	public long updateUserPictureBlob(User user) {
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();
			// Writes only profilePictureBlob, even when it is null, which clears the stored
			// picture.
			values.put("profilePictureBlob", user.getProfilePicture());
			String whereClause = new StringBuilder().append("uid").append("='").append(escapeSql(user.getUid())).append("'").toString();
			return updateWithArgs(3, whereClause, null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Update user's basic data in database
	 * @param user
	 * @return
	 */
	public long updateUser(User user) {
		try {
			dbLock.lock();
			ensureOpen();
			ContentValues values = new ContentValues();

			// Partial update: strings are written only when non-empty, numbers only when positive,
			// and the picture only when non-null.
			if (!TextUtils.isEmpty(user.getAccount())) {
				values.put("account", user.getAccount());
			}
			if (!TextUtils.isEmpty(user.getCity())) {
				values.put("city", user.getCity());
			}
			if (!TextUtils.isEmpty(user.getTel())) {
				values.put("msisdn", user.getTel());
			}
			if (!TextUtils.isEmpty(user.getName())) {
				values.put("name", user.getName());
			}
			// A new password is encrypted the same way insertUser does it; an empty one keeps the
			// stored value.
			if (!TextUtils.isEmpty(user.getPassword())) {
				values.put("password", CryptoUtil.encryptToHex(user.getPassword().getBytes("UTF-8")));
			}
			if (!TextUtils.isEmpty(user.getProfilePictureUrl())) {
				values.put("profilePictureUrl", user.getProfilePictureUrl());
			}
			if (user.getProfilePicture() != null) {
				values.put("profilePictureBlob", user.getProfilePicture());
			}
			if (!TextUtils.isEmpty(user.getProvince())) {
				values.put("province", user.getProvince());
			}
			if (!TextUtils.isEmpty(user.getSex())) {
				values.put("sex", user.getSex());
			}
			if (!TextUtils.isEmpty(user.getUb())) {
				values.put("ub", user.getUb());
			}

			// Flags are written only when true, so this method can set isMyFriend, isApplyToMe or
			// isJoinOpenGame to true but never back to false. dateline, online, rememberPassword
			// and updateDate are not written at all.
			if (user.isFriendFlag()) {
				values.put("isMyFriend", String.valueOf(user.isFriendFlag()));
			}
			if (user.isActive()) {
				values.put("isApplyToMe", String.valueOf(user.isActive()));
			}
			if (user.isVip()) {
				values.put("isJoinOpenGame", String.valueOf(user.isVip()));
			}
			if (!TextUtils.isEmpty(user.getUserTitle())) {
				values.put("userTitle", user.getUserTitle());
			}
			if (!TextUtils.isEmpty(user.getPlayGame())) {
				values.put("stateDescription", user.getPlayGame());
			}
			if (!TextUtils.isEmpty(user.getLevel())) {
				values.put("level", user.getLevel());
			}
			if (user.getCurrentExp() > 0) {
				values.put("currentExp", user.getCurrentExp());
			}
			if (user.getLevelExp() > 0) {
				values.put("levelExp", user.getLevelExp());
			}
			if (!TextUtils.isEmpty(user.getPoint())) {
				values.put("masterPoint", user.getPoint());
			}
			if (user.getMedalNum() > 0) {
				values.put("medalNum", user.getMedalNum());
			}
			String whereClause = new StringBuilder().append("uid").append("='").append(escapeSql(user.getUid())).append("'").toString();
			return updateWithArgs(3, whereClause, null, values);
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return -1;
	}

	/**
	 * Find a user by primary key from database
	 * @param uid
	 * @return
	 */
	public User findUser(String uid) {
		// No freshness filter, so saveUser finds stale users too.
		List results = queryUsers("uid" + "='" + escapeSql(uid) + "'", null, false);
		return (results != null && !results.isEmpty()) ? (User) results.get(0) : null;
	}

	/**
	 * Query users of database by where clause and arguments
	 * @param whereClause
	 * @param whereArgs
	 * @param limitSyncFrequency
	 * @return
	 */
	public List queryUsers(String whereClause, String[] whereArgs, boolean limitSyncFrequency) {
		List list = new ArrayList();
		try {
			dbLock.lock();
			ensureOpen();
			if (limitSyncFrequency) {
				whereClause = new StringBuilder().append(whereClause).append(" AND ").append("updateDate").append(">'").append(CommonUtil.getTimeOneHourAgo()).append("'").toString();
			}
			Cursor cursor = queryCursor(3, null, whereClause, whereArgs, null);
			if (cursor == null) {
				return list;
			}
			User user = null;
			while (cursor.moveToNext()) {
				user = new User();

				user.setRowId(cursor.getLong(cursor.getColumnIndex("_id")));
				user.setAccount(cursor.getString(cursor.getColumnIndex("account")));
				user.setCity(cursor.getString(cursor.getColumnIndex("city")));
				user.setDateline(CommonUtil.parseDate(cursor.getString(cursor.getColumnIndex("dateline"))));
				user.setTel(cursor.getString(cursor.getColumnIndex("msisdn")));
				user.setName(cursor.getString(cursor.getColumnIndex("name")));
				user.setOnline(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("online"))).booleanValue());
				// The password is decrypted only when non-null, reversing the encoding in
				// insertUser and updateUser.
				String password = cursor.getString(cursor.getColumnIndex("password"));
				user.setPassword(password == null ? null : CryptoUtil.decryptToString(CryptoUtil.hexToBytes(password)));
				user.setProfilePictureUrl(cursor.getString(cursor.getColumnIndex("profilePictureUrl")));
				user.setProfilePicture(cursor.getBlob(cursor.getColumnIndex("profilePictureBlob")));
				user.setProvince(cursor.getString(cursor.getColumnIndex("province")));
				user.setRememberPassword(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("rememberPassword"))).booleanValue());
				user.setSex(cursor.getString(cursor.getColumnIndex("sex")));
				user.setUb(cursor.getString(cursor.getColumnIndex("ub")));

				user.setUid(cursor.getString(cursor.getColumnIndex("uid")));
				user.setFriendFlag(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("isMyFriend"))).booleanValue());
				user.setActive(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("isApplyToMe"))).booleanValue());
				user.setVip(Boolean.valueOf(cursor.getString(cursor.getColumnIndex("isJoinOpenGame"))).booleanValue());
				user.setLevel(cursor.getString(cursor.getColumnIndex("level")));
				user.setUserTitle(cursor.getString(cursor.getColumnIndex("userTitle")));
				user.setCurrentExp(cursor.getInt(cursor.getColumnIndex("currentExp")));
				user.setLevelExp(cursor.getInt(cursor.getColumnIndex("levelExp")));
				user.setPlayGame(cursor.getString(cursor.getColumnIndex("stateDescription")));
				user.setPoint(cursor.getString(cursor.getColumnIndex("masterPoint")));
				user.setMedalNum(cursor.getInt(cursor.getColumnIndex("medalNum")));

				list.add(user);
			}
			cursor.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			afterOperation();
			dbLock.unlock();
		}
		return list;
	}

	/**
	 * 检索数据库中符合条件的用户数据
	 * @param flag  检索标记：1为好友，2为申请我的人，5为加入公开游戏的人
	 * @return      检索列表，其它标记返回null
	 */
	public List queryUsersBySocialFlag(int flag){
		// Flag 1 selects friends, 2 pending applicants and 5 users with isJoinOpenGame true, all
		// with the freshness filter. Other flags skip the query and return null, not an empty
		// list, so callers must check for null.
		List users = null;
		switch(flag){
			case 1: {
				final String whereClause = new StringBuilder()
						.append("isMyFriend")
						.append("='true'")
						.toString();
				users = queryUsers(whereClause, null, true);
			}
				break;
			case 2: {
				final String whereClause = new StringBuilder()
						.append("isApplyToMe")
						.append("='true'")
						.toString();
				users = queryUsers(whereClause, null, true);
			}
				break;
			case 5: {
				final String whereClause = new StringBuilder()
						.append("isJoinOpenGame")
						.append("='true'")
						.toString();
				users = queryUsers(whereClause, null, true);
			}
				break;
		}
		return users;
	}

	/**
	 * 确保数据库已打开，打开失败时database为null
	 */
	public void ensureOpen() {
		// Reuses the cached handle while it is open and otherwise asks SQLiteOpenHelper for a
		// writable one, which the first time also runs onCreate or onUpgrade.
		// IllegalStateException or SQLiteException leaves database null instead of propagating;
		// other exceptions reach the caller's catch.
		try {
			if (database == null || !database.isOpen()) {
				database = getWritableDatabase();
			}
		} catch (IllegalStateException ex) {
			database = null;
		} catch (SQLiteException ex) {
			database = null;
		}
	}

	/**
	 * Lock the database and ensure opened, then user can use cursor to query.
	 */
	public void lockDb() {
		// For callers that run their own cursor work: lock and open here, then call unlockDb in a
		// finally. Each lockDb must be matched by exactly one unlockDb on the same thread, because
		// ReentrantLock counts holds and an unlock from another thread throws
		// IllegalMonitorStateException.
		dbLock.lock();
		ensureOpen();
	}

	/**
	 * Call afterOperation method and unlock the database
	 */
	public void unlockDb() {
		// Mirrors the finally block of the locked methods: the hook runs first, then one hold is
		// released.
		afterOperation();
		dbLock.unlock();
	}

	@Override
	public void close() {
		// Closes only the handle cached in database, without taking dbLock. The next ensureOpen
		// sees it is no longer open and fetches a new one.
		if (this.database != null && this.database.isOpen()) {
			this.database.close();
		}
	}

	/**
	 * Hook run in the finally of each locked operation; it is empty. It runs before the lock is
	 * released in every method except queryModules, where it runs after.
	 */
	public void afterOperation() {
		// do nothing.
	}

	/**
	 * 保存用户游戏详细信息
	 * @param userGame 用户游戏详情信息
	 * @return 结果
	 */
	public long saveUserGame(UserGameInfo userGame){
		// Upsert keyed on uid and productId; missing ids return 0. An existing row gets the
		// partial update of updateUserGame, so zero counts in the new object keep the stored ones.
		long result = 0;
		if (userGame == null){
			return result;
		}
		final String uid = userGame.getUid();
		final String productId = userGame.getProductId();
		if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(productId)){
			return result;
		} else{
			UserGameInfo info = findUserGame(uid, productId);
			if (info == null){
				result = insertUserGame(userGame);
			} else{
				result = updateUserGame(userGame);
			}
		}
		return result;
	}

	/**
	 * 按挑战保存成绩，已存在时只在新值更大时更新
	 * @param scores 指定数据库成绩表实体对象
	 */
	public long saveScoreByKey(PendingScoreUpload scores){
		if (scores == null || TextUtils.isEmpty(scores.getUid()) || TextUtils.isEmpty(scores.getGameId())){
			return 0;
		}
		PendingScoreUpload info = findScoreByChallenge(scores.getGameId(), scores.getUid(),scores.getChallengeId(),scores.getChallengeLeaderboardId()) ;
		long result = 0;
		if (info == null){
			result = insertScore(scores);
		} else{
			// Challenge counterpart of saveScore: the row is updated only when the parsed new
			// score is strictly larger. Stored 40 and new 41 updates; stored 40 and new 40 returns
			// 0. Unparseable or null scores throw NumberFormatException to the caller.
			boolean nedUpdate = Long.valueOf(info.getScore()) < Long.valueOf(scores.getScore());
			if (nedUpdate){
				result = updateScoreByChallenge(scores);
			}
		}
		return result;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			// Creates all eleven tables in one transaction through execStatements; IF NOT EXISTS
			// makes a rerun harmless. Most tables default updateDate to CURRENT_TIMESTAMP, but
			// each insert method here for such a table sets it from CommonUtil.formatDate, which
			// is the text the freshness comparison sees. Module, Category and SavedData have no
			// updateDate.
			execStatements(new String[] {
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s BLOB, %s INTEGER, %s TEXT, %s INTEGER, %s INTEGER,%s INTEGER, %s TEXT, %s INTEGER, %s TEXT DEFAULT CURRENT_TIMESTAMP);",
							"Score", "_id", "uid", "gameId", "name", "profilePictureUrl", "profilePictureBlob",
							"leaderboardType", "leaderboardId", "rank", "score", "dataSpan", "completeDate", "pageIndex",
							"updateDate"),
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT,%s TEXT,%s TEXT,%s TEXT,%s INTEGER, %s TEXT, %s TEXT,%s TEXT, %s TEXT,%s BLOB, %s INTEGER, %s INTEGER, %s TEXT DEFAULT CURRENT_TIMESTAMP);",
							"Achievement", "_id", "achievementId", "title", "description", "feint", "isSecret", "isUnlocked",
							"unlockDate", "iconUrl", "iconBlob", "pageIndex", "cacheType", "updateDate"),
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT,%s TEXT,%s TEXT,%s TEXT,%s TEXT,%s TEXT, %s TEXT, %s BLOB, %s INTEGER, %s TEXT, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT DEFAULT CURRENT_TIMESTAMP);",
							"Movement", "_id", "movementId", "message", "uid", "gameId", "name", "profilePictureUrl",
							"profilePictureBlob", "pageIndex", "create_time", "type", "cacheType", "typeImgUrl", "updateDate"),
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT,%s TEXT,%s TEXT,%s TEXT,%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s BLOB, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s INTEGER, %s TEXT, %s INTEGER, %s INTEGER, %s TEXT DEFAULT CURRENT_TIMESTAMP);",
							"User", "_id", "uid", "ub", "name", "sex", "province", "city", "msisdn", "account", "password",
							"rememberPassword", "online", "profilePictureUrl", "profilePictureBlob", "dateline", "isMyFriend",
							"isApplyToMe", "isJoinOpenGame", "level", "userTitle", "stateDescription", "currentExp", "levelExp",
							"masterPoint", "medalNum", "pageIndex", "updateDate"),
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT,%s TEXT,%s INTEGER, %s INTEGER, %s INTEGER, %s TEXT DEFAULT CURRENT_TIMESTAMP);",
							"ListStatus", "_id", "listStatusKey", "currentPage", "pageCount", "totalRows", "updateDate"),
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT,%s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s BLOB, %s TEXT, %s INTEGER);",
							"Module", "_id", "pageCount", "currentPage", "parent", "module_id", "key", "name", "imgUrl",
							"imgBlob", "status", "showOrder"),
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT,%s TEXT,%s TEXT, %s TEXT, %s TEXT DEFAULT CURRENT_TIMESTAMP);",
							"UserAchievement", "_id", "userId", "achievementId", "completeDate", "updateDate"),
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s BLOB, %s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s INTEGER, %s TEXT DEFAULT CURRENT_TIMESTAMP);",
							"Game", "_id", "gameId", "name", "GameTypeName", "cpServiceId", "cpName", "bilingType",
							"billingValue", "description", "detailUrl", "imgUrl", "imgBlob", "imgBoradUrl", "cacheType", "rank",
							"userNum", "shareNum", "feints", "achievementNum", "highestScore", "shareDate", "shareReason",
							"lastOnlineDate", "friendNum", "updateDate"),
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT,%s TEXT,%s TEXT, %s INTEGER, %s INTEGER, %s INTEGER, %s INTEGER, %s TEXT, %s TEXT, %s TEXT, %s TEXT DEFAULT CURRENT_TIMESTAMP);",
							"UserGame", "_id", "userId", "gameId", "rank", "gameFeint", "gameAchievementNum", "highestScore",
							"highestScoreDate", "achievementCompleteDate", "lastDate", "updateDate"),
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT,%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s BLOB);",
							"Category", "_id", "CategoryId", "ParentId", "key", "name", "description", "IconUrl", "IconBlob"),
					String.format("CREATE TABLE IF NOT EXISTS %s (%s INTEGER PRIMARY KEY AUTOINCREMENT,%s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT, %s TEXT);",
							"SavedData", "_id", "GameId", "UserId", "LeaderboardId", "ChallengeId", "ChallengeCrossId",
							"AchievementId", "Value") }, db);
			CommonUtil.logMessage("GameCommunity", "Create database 'GameCommunity.db, version:1");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * 删除所有表后重新创建
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drops every table, so all cached rows are lost, then rebuilds the schema. The sixteen
		// slots hold eleven DROP statements, and execStatements skips the null slots.
		String[] stmts = new String[16];
		stmts[0] = String.format("DROP TABLE IF EXISTS %s", "Score");
		stmts[1] = String.format("DROP TABLE IF EXISTS %s", "Achievement");
		stmts[2] = String.format("DROP TABLE IF EXISTS %s", "Movement");
		stmts[3] = String.format("DROP TABLE IF EXISTS %s", "User");
		stmts[4] = String.format("DROP TABLE IF EXISTS %s", "ListStatus");
		stmts[5] = String.format("DROP TABLE IF EXISTS %s", "Module");
		stmts[6] = String.format("DROP TABLE IF EXISTS %s", "UserAchievement");
		stmts[7] = String.format("DROP TABLE IF EXISTS %s", "Game");
		stmts[8] = String.format("DROP TABLE IF EXISTS %s", "UserGame");
		stmts[9] = String.format("DROP TABLE IF EXISTS %s", "Category");
		stmts[10] = String.format("DROP TABLE IF EXISTS %s", "SavedData");
		CommonUtil.logMessage("GameCommunity",
				"Upgrading database 'GameCommunity.db' from version " + oldVersion + " to " + newVersion);
		// The drops run in their own transaction and must finish before onCreate, because CREATE
		// TABLE IF NOT EXISTS would otherwise keep the old tables with their old columns.
		execStatements(stmts, db);
		onCreate(db);
	}
}
