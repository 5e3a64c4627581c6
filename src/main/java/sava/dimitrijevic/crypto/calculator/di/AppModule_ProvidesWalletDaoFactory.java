/*
 * Supplies a WalletDao by taking an AppDatabase from the injected provider and passing it to
 * AppModule.INSTANCE.providesWalletDao. A null result fails with a NullPointerException. The
 * static providesWalletDao offers the same call to code that already holds the database.
 */
package sava.dimitrijevic.crypto.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.fragment.wallet.WalletDao;
import sava.dimitrijevic.crypto.calculator.room.AppDatabase;

public final class AppModule_ProvidesWalletDaoFactory implements Factory<WalletDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvidesWalletDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public WalletDao get() {
    // The database provider is read on every get(), so DAO sharing depends on that provider and
    // the module.
    return providesWalletDao(dbProvider.get());
  }

  public static AppModule_ProvidesWalletDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvidesWalletDaoFactory(dbProvider);
  }

  public static WalletDao providesWalletDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesWalletDao(db));
  }
}
