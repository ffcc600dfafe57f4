package com.galvivex.module_love_tool.room

import android.app.Application
import androidx.room.Dao
import androidx.room.Database
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverter
import androidx.room.TypeConverters
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow

@Dao
interface BillDao {
    /** Adds the bill, or replaces the one with the same id (an edit). */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(bill: BillBean)

    /** One bill per day of the month ("yyyy年MM月"), newest day first. */
    @Query("SELECT * FROM BillBean WHERE date LIKE :month || '%' GROUP BY date ORDER BY date DESC")
    fun daysOfMonth(month: String): Flow<List<BillBean>>

    @Query("SELECT * FROM BillBean WHERE date = :date ORDER BY id")
    suspend fun byDate(date: String): List<BillBean>

    @Query("SELECT * FROM BillBean WHERE date LIKE :month || '%'")
    fun byMonth(month: String): Flow<List<BillBean>>
}

@Dao
interface DiaryDao {
    /** Adds the day's diary, or replaces it. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(diary: DiaryBean)

    @Query("SELECT * FROM DiaryBean WHERE date = :date")
    suspend fun byDate(date: String): DiaryBean?
}

@Dao
interface MemorialDayDao {
    @Insert
    suspend fun add(day: MemorialDayBean)

    @Query("SELECT * FROM MemorialDayBean ORDER BY id")
    fun all(): Flow<List<MemorialDayBean>>
}

/** Stores a diary's plans as a JSON array. */
class PlansConverter {
    @TypeConverter
    fun toJson(plans: List<String>): String = Gson().toJson(plans)

    @TypeConverter
    fun fromJson(json: String): List<String> = Gson().fromJson(json, Array<String>::class.java).toList()
}

/** The module's one database: bills, diaries and memorial days. */
@Database(entities = [BillBean::class, DiaryBean::class, MemorialDayBean::class], version = 1, exportSchema = false)
@TypeConverters(PlansConverter::class)
abstract class LoveToolDatabase : RoomDatabase() {
    abstract fun billDao(): BillDao
    abstract fun diaryDao(): DiaryDao
    abstract fun memorialDayDao(): MemorialDayDao

    companion object {
        private var app: Application? = null
        private var db: LoveToolDatabase? = null

        /** The database of the running application, Utils.getApp() (opened again only for another one). */
        @Synchronized
        fun get(): LoveToolDatabase {
            val application = Utils.getApp()
            if (app !== application) {
                db = Room.databaseBuilder(application, LoveToolDatabase::class.java, "love_tool.db").build()
                app = application
            }
            return db!!
        }
    }
}
