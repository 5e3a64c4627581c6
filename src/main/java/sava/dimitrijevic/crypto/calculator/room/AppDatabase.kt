/*
 * Room database with a table for each of coins, calculations and wallet transactions, each reached
 * through its own DAO.
 */
package sava.dimitrijevic.crypto.calculator.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import sava.dimitrijevic.crypto.calculator.fragment.wallet.WalletDao
import sava.dimitrijevic.crypto.calculator.model.Calculation
import sava.dimitrijevic.crypto.calculator.model.Coin
import sava.dimitrijevic.crypto.calculator.model.WalletTransaction

/**
 * Raising version needs a matching migration added in build. Without one, Room throws when opening
 * an older file, since no destructive fallback is set.
 */
@Database(entities = [Coin::class, Calculation::class, WalletTransaction::class], version = 4, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {

    abstract fun converterDao(): ConverterDao

    abstract fun calculatorDao(): CalculatorDao

    abstract fun walletDao(): WalletDao

    companion object {
        /**
         * The 3 to 4 migration is package-private, so the database is built here.
         */
        fun build(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "crypto_calculator_database")
                .addMigrations(AppDatabase_AutoMigration_3_4_Impl())
                .build()
    }
}
