/*
 * Supplies a CalculatorDao by taking an AppDatabase from the injected provider and passing it to
 * AppModule.INSTANCE.provideCalculatorDao. A null result fails with a NullPointerException. Both
 * get() and the static provideCalculatorDao reach the same module call, so code that already holds
 * a database can skip the provider.
 */
package sava.dimitrijevic.crypto.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.room.AppDatabase;
import sava.dimitrijevic.crypto.calculator.room.CalculatorDao;

public final class AppModule_ProvideCalculatorDaoFactory implements Factory<CalculatorDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideCalculatorDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CalculatorDao get() {
    // The database is requested anew on each call, so whether callers share one DAO depends on the
    // database provider and the module.
    return provideCalculatorDao(dbProvider.get());
  }

  public static AppModule_ProvideCalculatorDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideCalculatorDaoFactory(dbProvider);
  }

  public static CalculatorDao provideCalculatorDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCalculatorDao(db));
  }
}
