/*
 * Supplies a ConverterDao by taking an AppDatabase from the injected provider and handing it to
 * AppModule.INSTANCE.provideConverterDao. A null result fails with a NullPointerException. get()
 * and the static provideConverterDao share that path, and the static one lets a caller holding a
 * database bypass the provider.
 */
package sava.dimitrijevic.crypto.calculator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import sava.dimitrijevic.crypto.calculator.room.AppDatabase;
import sava.dimitrijevic.crypto.calculator.room.ConverterDao;

public final class AppModule_ProvideConverterDaoFactory implements Factory<ConverterDao> {
  private final Provider<AppDatabase> dbProvider;

  public AppModule_ProvideConverterDaoFactory(Provider<AppDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ConverterDao get() {
    // Each get() reads the database provider again, so DAO sharing rests on that provider and the
    // module.
    return provideConverterDao(dbProvider.get());
  }

  public static AppModule_ProvideConverterDaoFactory create(Provider<AppDatabase> dbProvider) {
    return new AppModule_ProvideConverterDaoFactory(dbProvider);
  }

  public static ConverterDao provideConverterDao(AppDatabase db) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideConverterDao(db));
  }
}
