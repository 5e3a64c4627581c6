#!/usr/bin/env python3
"""Build steps Maven has no plugin for (no Android Gradle plugin or SDK here).

prepare:    unpack the AARs' classes into target/classes (test AARs into target/test-classes), package
            the app's and the libraries' resources with Debian's aapt2 into target/resources.ap_, write one
            R class per library package, the Robolectric test config, and the source copy kapt reads.
after-kapt: drop kapt's copies of the generated classes the first commit already holds.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(BASE, 'target')
APP_JAVA = os.path.join(BASE, 'src/main/java')
APP_PACKAGE = 'sava.dimitrijevic.crypto.calculator'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Names of the generated classes the first commit holds; kapt must not see them, or it writes them again.
GENERATED = re.compile(r'.*_(\w*Factory|MembersInjector|HiltModules|GeneratedInjector|\w*Impl)\.java$')
HIGH_API = re.compile(r'(^|-)v(\d+)$')


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as jar, zipfile.ZipFile(jar) as classes:
                    for entry in classes.namelist():
                        if entry.endswith('.class') or entry.endswith('.kotlin_module'):
                            classes.extract(entry, out)


def fix_values(text):
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    return text


def copy_res(src, dst, macros):
    for folder in os.listdir(src):
        if any(HIGH_API.search(q) and int(HIGH_API.search(q).group(2)) >= 30 for q in folder.split('-')[1:] if q.startswith('v')):
            continue
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            os.makedirs(os.path.join(dst, folder), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], open(path, encoding='utf-8').read())
            if folder.startswith('values'):
                text = fix_values(text)
            open(os.path.join(dst, folder, f), 'w', encoding='utf-8').write(text)


def read_symbols(path):
    """aapt's R.txt: {(type, name): (java type, value)}"""
    symbols = {}
    for line in open(path):
        jtype, rtype, name, value = line.rstrip('\n').split(' ', 3)
        symbols[(rtype, name)] = (jtype, value)
    return symbols


def write_library_r(package, library_symbols, values, out):
    by_type = {}
    for line in library_symbols:
        parts = line.split(' ', 3)
        if len(parts) < 3:
            continue
        rtype, name = parts[1], parts[2]
        jtype, value = values.get((rtype, name), (None, None))
        if value is None and rtype == 'styleable' and name.endswith('_android_lStar'):
            # android:lStar (API 31) is not in framework-res 29; core's bytecode still reads the
            # index, so it points at core's own lStar attribute of the same styleable.
            jtype, value = values[(rtype, name[:-len('_android_lStar')] + '_lStar')]
        if value is None:
            continue
        by_type.setdefault(rtype, []).append((jtype, name, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype, fields in sorted(by_type.items()):
        lines.append('  public static final class %s {' % rtype)
        for jtype, name, value in fields:
            lines.append('    public static final %s %s = %s;' % (jtype, name, value.replace('{ ', '{').replace(' }', '}')))
        lines.append('  }')
    lines.append('}')
    path = os.path.join(out, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write('\n'.join(lines) + '\n')


def public_xml(app_res):
    """Pins every app resource that exists to the id the checked-in R.java gives it."""
    existing = {}
    for folder in os.listdir(app_res):
        rtype = folder.split('-')[0]
        for f in os.listdir(os.path.join(app_res, folder)):
            text = open(os.path.join(app_res, folder, f), encoding='utf-8', errors='ignore').read()
            if rtype == 'values':
                for m in re.finditer(r'<(\w+)\s[^>]*?name="([^"]+)"[^>]*>', text):
                    t = re.search(r'type="(\w+)"', m.group(0))
                    kind = t.group(1) if t else {'string-array': 'array'}.get(m.group(1), m.group(1))
                    existing[(kind, m.group(2).replace('.', '_'))] = m.group(2)
            else:
                existing[(rtype, os.path.splitext(f)[0])] = os.path.splitext(f)[0]
                for i in re.findall(r'"@\+id/(\w+)"', text):
                    existing[('id', i)] = i
    r_java = open(os.path.join(APP_JAVA, APP_PACKAGE.replace('.', '/'), 'R.java')).read()
    entries = []
    for block in re.finditer(r'static final class (\w+) \{(.*?)\n  \}', r_java, re.S):
        kind = block.group(1)
        for name, value in re.findall(r'int (\w+) = (0x[0-9a-f]+);', block.group(2)):
            if (kind, name) in existing:
                entries.append('  <public type="%s" name="%s" id="%s"/>' % (kind, existing[(kind, name)], value))
    return '<resources>\n%s\n</resources>\n' % '\n'.join(entries)


def prepare():
    # A build without clean: Hilt writes no component while target/classes holds an earlier build's classes.
    shutil.rmtree(os.path.join(T, 'classes'), ignore_errors=True)
    aars = os.path.join(T, 'aars')
    for aar in glob.glob(os.path.join(aars, 'compile/*.aar')):
        unpack_classes(aar, os.path.join(T, 'classes'))
    for aar in glob.glob(os.path.join(aars, 'test/*.aar')):
        unpack_classes(aar, os.path.join(T, 'test-classes'))

    res_root = os.path.join(T, 'res')
    shutil.rmtree(res_root, ignore_errors=True)
    libraries, macros = [], {}
    for aar in sorted(glob.glob(os.path.join(aars, 'compile/*.aar'))):
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if 'R.txt' not in names:
                continue
            package = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            symbols = z.read('R.txt').decode().splitlines()
            name = os.path.basename(aar)[:-4]
            raw = os.path.join(T, 'aar-res-raw', name)
            for entry in names:
                if entry.startswith('res/'):
                    z.extract(entry, raw)
                    if entry.endswith('.xml') and '/values' in entry:
                        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(entry).decode()):
                            macros[m.group(1)] = m.group(2)
            libraries.append((package, symbols, name))
    res_dirs = []
    for package, symbols, name in libraries:
        raw = os.path.join(T, 'aar-res-raw', name, 'res')
        if os.path.isdir(raw):
            dst = os.path.join(res_root, name)
            copy_res(raw, dst, macros)
            res_dirs.append(dst)

    app_res = os.path.join(res_root, 'app')
    shutil.copytree(os.path.join(BASE, 'src/main/res'), app_res)
    os.makedirs(os.path.join(app_res, 'values'), exist_ok=True)
    open(os.path.join(app_res, 'values/public.xml'), 'w').write(public_xml(app_res))

    out = os.path.join(T, 'aapt')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    cmd = ['aapt2', 'link', '-o', os.path.join(T, 'resources.ap_'), '-I', FRAMEWORK, '--auto-add-overlay',
           '--manifest', os.path.join(BASE, 'src/main/AndroidManifest.xml'),
           '--output-text-symbols', os.path.join(out, 'R.txt')]
    # Overlays: a later one overrides an earlier one, so the app's resources come last.
    for d in res_dirs + [app_res]:
        flat = os.path.join(out, os.path.basename(d) + '.zip')
        subprocess.run(['aapt2', 'compile', '--dir', d, '-o', flat], check=True)
        cmd += ['-R', flat]
    subprocess.run(cmd, check=True)

    values = read_symbols(os.path.join(out, 'R.txt'))
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    for package in sorted({p for p, _, _ in libraries}):
        symbols = [line for p, s, _ in libraries if p == package for line in s]
        write_library_r(package, symbols, values, gen)

    config = os.path.join(T, 'test-classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
            os.path.join(BASE, 'src/main/AndroidManifest.xml'), os.path.join(T, 'resources.ap_'), APP_PACKAGE))

    kapt_src = os.path.join(T, 'kapt-src')
    shutil.rmtree(kapt_src, ignore_errors=True)
    shutil.copytree(APP_JAVA, kapt_src, ignore=lambda d, files: [f for f in files if GENERATED.match(f)])

    # Dagger 2.50 reads Kotlin metadata up to 2.0: kapt sees kotlin.Metadata of stdlib 2.0.21 first.
    with zipfile.ZipFile(glob.glob(os.path.join(T, 'kapt-stdlib/kotlin-stdlib-*.jar'))[0]) as z:
        for entry in ('kotlin/Metadata.class', 'kotlin/Metadata$DefaultImpls.class'):
            z.extract(entry, os.path.join(T, 'classes'))


def after_kapt():
    for f in glob.glob(os.path.join(T, 'classes/kotlin/Metadata*.class')):
        os.remove(f)
    generated = os.path.join(T, 'generated-sources/kapt/compile')
    found = [os.path.relpath(p, generated) for p in glob.glob(os.path.join(generated, '**/*.java'), recursive=True)]
    if not any(p.endswith('AppDatabase_Impl.java') for p in found) or \
            not any(re.search(r'Dagger\w*_HiltComponents_SingletonC\.java$', p) for p in found):
        sys.exit('kapt generated no AppDatabase_Impl or no Hilt component: a processor failed')
    for rel in found:
        if os.path.exists(os.path.join(APP_JAVA, rel)):
            os.remove(os.path.join(generated, rel))


if __name__ == '__main__':
    {'prepare': prepare, 'after-kapt': after_kapt}[sys.argv[1]]()
