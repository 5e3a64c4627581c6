/*
 * Wraps WalletDao for the wallet screens. Only insertToWallet switches to the injected dispatcher;
 * both deletes run in the caller's coroutine context.
 */
package sava.dimitrijevic.crypto.calculator.fragment.wallet

import androidx.lifecycle.LiveData

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import sava.dimitrijevic.crypto.calculator.model.WalletTransaction

class WalletRepository @Inject constructor(
    private val walletDao: WalletDao,
    private val defaultDispatcher: CoroutineDispatcher
) {

    suspend fun insertToWallet(walletTransaction: WalletTransaction) {
        withContext(defaultDispatcher) {
            walletDao.insertToWallet(walletTransaction)
        }
    }

    fun getAllWalletTransactions(): LiveData<List<WalletTransaction>> {
        // Returned unchanged, so observers see the DAO's updates directly.
        return walletDao.getAllWalletTransactions()
    }

    suspend fun deleteTransactionsWithCoinId(coinId: String) {
        walletDao.deleteTransactionsWithCoinId(coinId)
    }

    suspend fun deleteTransaction(walletId: Int) {
        walletDao.deleteTransaction(walletId)
    }
}
