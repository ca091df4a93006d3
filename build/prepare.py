#!/usr/bin/env python3
"""Prepares the sources that Maven compiles (run by the build in generate-sources, from the project root).

1. Unpacks each AAR that maven-dependency-plugin copied to target/aar-files into target/aar/<name> (with
   --unpack, run by build/aars, only this), and points the support-library names that a pre-AndroidX AAR
   still uses at their AndroidX classes, as Jetifier does.
2. Copies the AARs' resources to target/aar-res/<name>, in the forms that Debian's aapt (v1) reads:
   <id name=".."/> becomes <item type="id" .../>, an android: attribute inside a styleable loses its format,
   and a forward @id/ reference in a library layout becomes @+id/.
3. Runs aapt over src/main/res and the AAR resources: R for the app package, for the packages of
   build/r-packages.txt and for every AAR package (target/generated-sources/r), and the resource package
   target/resources.ap_ that Robolectric loads (named in com/android/tools/test_config.properties).
4. Writes the kotlinx.android.synthetic accessors from the layouts (build/synthetic.py).
5. Stages the sources: target/staged holds src/main/java less the files of build/left-out.txt, stubs/
   and the generated sources, as hard links.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.dallaren.android.ef'


def read_list(path):
    """Lines of a list file, comments (#) and blanks left out; the first field of each line."""
    out = []
    if os.path.exists(path):
        for line in open(path, encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                out.append(line.split()[0])
    return out


def unpack_aars():
    src = os.path.join(T, 'aar-files')
    for name in sorted(os.listdir(src)):
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(T, 'aar', name[:-4])
        if os.path.exists(os.path.join(dest, '.jetified')):
            continue
        with zipfile.ZipFile(os.path.join(src, name)) as z:
            z.extractall(dest)
        if not os.path.exists(os.path.join(dest, 'classes.jar')):
            # an AAR without code: an empty jar keeps the class path valid
            zipfile.ZipFile(os.path.join(dest, 'classes.jar'), 'w').close()
        jetify_jar(os.path.join(dest, 'classes.jar'))
        open(os.path.join(dest, '.jetified'), 'w').close()


# Support-library names that AARs built before AndroidX still carry (refresh-layout-kernel); Jetifier's mapping.
JETIFY = {
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v4/view/NestedScrollingChild': 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingChildHelper': 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingParent': 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/ScrollingView': 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat': 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager': 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView': 'androidx/recyclerview/widget/RecyclerView',
}


def jetify_name(m):
    name, inner = m.group(1).decode(), (m.group(2) or b'').decode()
    if name.startswith('android/support/annotation/'):
        return ('androidx/annotation/' + name[len('android/support/annotation/'):] + inner).encode()
    return (JETIFY.get(name, name) + inner).encode()


def jetify_class(data):
    """Rewrites the support-library class names in a class file's constant pool."""
    out, i = bytearray(data[:10]), 10
    count = struct.unpack('>H', data[8:10])[0]
    index = 1
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length]
            new = re.sub(rb'(android/support/[A-Za-z0-9_/]+?)(\$[A-Za-z0-9_$]+)?(?=[;<>.()\[]|$)', jetify_name, text)
            out += bytes([1]) + struct.pack('>H', len(new)) + new
            i += 3 + length
        else:
            size = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}[tag]
            out += data[i:i + 1 + size]
            i += 1 + size
            if tag in (5, 6):
                index += 1
        index += 1
    return bytes(out) + data[i:]


def jetify_jar(path):
    with zipfile.ZipFile(path) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    if not any(info.filename.endswith('.class') and b'android/support/' in body for info, body in entries):
        return
    with zipfile.ZipFile(path + '.tmp', 'w', zipfile.ZIP_DEFLATED) as z:
        for info, body in entries:
            z.writestr(info, jetify_class(body) if info.filename.endswith('.class') else body)
    os.replace(path + '.tmp', path)


def aar_package(aar_dir):
    manifest = open(os.path.join(aar_dir, 'AndroidManifest.xml'), encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', manifest).group(1)


def copy_aar_res():
    res_dirs, packages = [], []
    out = os.path.join(T, 'aar-res')
    shutil.rmtree(out, ignore_errors=True)
    for name in sorted(os.listdir(os.path.join(T, 'aar'))):
        aar = os.path.join(T, 'aar', name)
        if name.startswith('test-') or not os.path.isdir(os.path.join(aar, 'res')):
            continue
        dest = os.path.join(out, name)
        shutil.copytree(os.path.join(aar, 'res'), dest)
        for folder in os.listdir(dest):
            for f in os.listdir(os.path.join(dest, folder)):
                path = os.path.join(dest, folder, f)
                if not f.endswith('.xml'):
                    continue
                text = open(path, encoding='utf-8').read()
                new = text
                if folder.startswith('values'):
                    new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
                    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]*)"', r'<attr name="\1"', new)
                elif folder.startswith('layout'):
                    new = new.replace('"@id/', '"@+id/')
                if new != text:
                    open(path, 'w', encoding='utf-8').write(new)
        res_dirs.append(dest)
        packages.append(aar_package(aar))
    return res_dirs, packages


def run_aapt(res_dirs, aar_packages):
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    extra = read_list(os.path.join(ROOT, 'build', 'r-packages.txt')) + aar_packages
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(T, 'resources.ap_'),
           '-S', os.path.join(ROOT, 'src', 'main', 'res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['--extra-packages', ':'.join(p for p in extra if p != APP_PACKAGE)]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in (proc.stdout + proc.stderr).splitlines() if 'libpng warning' not in l and l.strip()]
    if proc.returncode != 0:
        sys.stderr.write('\n'.join(errors) + '\n')
        sys.exit('aapt failed')
    props = os.path.join(T, 'classes', 'com', 'android', 'tools')
    os.makedirs(props, exist_ok=True)
    with open(os.path.join(props, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def stage():
    staged = os.path.join(T, 'staged')
    shutil.rmtree(staged, ignore_errors=True)
    left_out = set(read_list(os.path.join(ROOT, 'build', 'left-out.txt')))
    trees = [(os.path.join(ROOT, 'src', 'main', 'java'), 'src/main/java/', left_out),
             (os.path.join(ROOT, 'stubs'), None, set()),
             (os.path.join(T, 'generated-sources', 'r'), None, set()),
             (os.path.join(T, 'generated-sources', 'synthetic'), None, set())]
    for base, prefix, skip in trees:
        if not os.path.isdir(base):
            continue
        for dirpath, _, files in os.walk(base):
            for f in files:
                if not f.endswith(('.kt', '.java')):
                    continue
                src = os.path.join(dirpath, f)
                rel = os.path.relpath(src, base)
                if prefix and prefix + rel in skip:
                    continue
                dest = os.path.join(staged, rel)
                if os.path.exists(dest):
                    sys.exit('two sources stage to the same path: ' + rel)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.link(src, dest)


def main():
    unpack_aars()
    if '--unpack' in sys.argv:
        return
    # classes of an earlier build would stand in for sources that are now left out
    shutil.rmtree(os.path.join(T, 'classes'), ignore_errors=True)
    res_dirs, packages = copy_aar_res()
    run_aapt(res_dirs, packages)
    sys.path.insert(0, os.path.join(ROOT, 'build'))
    import synthetic
    left_out = set(read_list(os.path.join(ROOT, 'build', 'left-out.txt')))

    def compiled(cls):
        rel = cls.replace('.', '/')
        return any(os.path.exists(os.path.join(ROOT, 'stubs', rel + ext)) or
                   (os.path.exists(os.path.join(ROOT, 'src/main/java', rel + ext)) and 'src/main/java/' + rel + ext not in left_out)
                   for ext in ('.kt', '.java'))
    shutil.rmtree(os.path.join(T, 'generated-sources', 'synthetic'), ignore_errors=True)
    synthetic.generate(os.path.join(ROOT, 'src', 'main', 'res'), os.path.join(T, 'generated-sources', 'synthetic'), compiled)
    stage()


if __name__ == '__main__':
    main()
