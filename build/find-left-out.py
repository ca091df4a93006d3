#!/usr/bin/env python3
"""Computes build/left-out.txt: the first-commit sources that do not compile yet.

Starts from an empty list (or, with --keep, from the current one), compiles, puts each failing source on the
list with its first error as the reason, and repeats until the build passes. A file that imports a class that
only left-out files declare is put on the list in the same round, since it cannot compile either.
An error in stubs/ or in a generated source stops the script: those are fixed, not left out.
Usage (from the project root): python3 build/find-left-out.py [--keep]
"""
import os, re, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, 'src', 'main', 'java')
LIST = os.path.join(ROOT, 'build', 'left-out.txt')
STAGED = os.path.join(ROOT, 'target', 'staged') + '/'
HEADER = ('# First-commit sources left out of the build, each with its first compile error.\n'
          '# Written by build/find-left-out.py; bringing a file in is deleting its line.\n')

KOTLIN_ERROR = re.compile(r'^\[ERROR\] (/\S+\.(?:kt|java)): \((\d+), (\d+)\) (.*)$')
JAVA_ERROR = re.compile(r'^\[ERROR\] (/\S+\.java):\[(\d+),(\d+)\] (.*)$')
SUPERTYPES = re.compile(r'^(?:\[ERROR\])?\s+class ([\w.$]+), unresolved supertypes')
DECLARATION = re.compile(r'^(?:(?:public|internal|private|abstract|open|final|sealed|data|enum|annotation|inline|'
                         r'value|fun|expect|actual|static|strictfp)\s+)*(?:class|interface|object|typealias|'
                         r'@interface|enum|fun|val|var|const val)\s+(?:<[^>]*>\s*)?(?:[\w.<>?, ]+\.)?(\w+)')


def read_list():
    entries = {}
    if os.path.exists(LIST):
        for line in open(LIST, encoding='utf-8'):
            body = line.strip()
            if body and not body.startswith('#'):
                path, _, reason = body.partition(' # ')
                entries[path.strip()] = reason.strip()
    return entries


def write_list(entries):
    with open(LIST, 'w', encoding='utf-8') as f:
        f.write(HEADER)
        for path in sorted(entries):
            f.write('%s # %s\n' % (path, entries[path]))


def sources():
    for dirpath, _, files in os.walk(SRC):
        for name in files:
            if name.endswith(('.kt', '.java')):
                yield os.path.relpath(os.path.join(dirpath, name), ROOT)


def index(paths):
    """(declared FQNs per file, imported FQNs per file)."""
    declared, imported = {}, {}
    for path in paths:
        text = open(os.path.join(ROOT, path), encoding='utf-8', errors='replace').read()
        pkg = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
        pkg = pkg.group(1) + '.' if pkg else ''
        declared[path] = {pkg + m.group(1) for m in map(DECLARATION.match, text.splitlines()) if m}
        imported[path] = set(re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(?:\s+as\s+\w+)?\s*;?\s*$', text, re.M))
    return declared, imported


def import_closure(entries, declared, imported, stubbed=frozenset()):
    """Adds the files that import a name which only left-out files declare (a name stubs/ declares is there)."""
    owners = {}
    for path, names in declared.items():
        for name in names:
            owners.setdefault(name, set()).add(path)
    changed = True
    while changed:
        changed = False
        for path, names in imported.items():
            if path in entries:
                continue
            for name in sorted(names):
                parts = name.split('.')
                # an import may name a nested class or a member: its owner is the longest declared prefix
                for i in range(len(parts), 1, -1):
                    owner = owners.get('.'.join(parts[:i]))
                    if '.'.join(parts[:i]) in stubbed:
                        break
                    if owner:
                        if owner <= set(entries):
                            entries[path] = 'imports %s, which only left-out files declare' % name
                            changed = True
                        break
                if path in entries:
                    break


def compile_once():
    env = dict(os.environ, MAVEN_OPTS=os.environ.get('MAVEN_OPTS', '-Xmx8g -Xss8m'))
    proc = subprocess.run(['mvn', '-B', '-q', '-Dstyle.color=never', 'compile'], cwd=ROOT, env=env, capture_output=True, text=True)
    return proc.returncode, proc.stdout + proc.stderr


def class_file(fqn, declared):
    outer = fqn.split('$')[0]
    for path, names in declared.items():
        if outer in names:
            return path
    return None


def main():
    entries = read_list() if '--keep' in sys.argv else {}
    paths = sorted(sources())
    declared, imported = index(paths)
    stubs = [os.path.relpath(os.path.join(d, n), ROOT) for d, _, files in os.walk(os.path.join(ROOT, 'stubs'))
             for n in files if n.endswith(('.kt', '.java'))]
    stubbed = frozenset().union(*index(stubs)[0].values())
    rounds = 0
    while True:
        import_closure(entries, declared, imported, stubbed)
        write_list(entries)
        rounds += 1
        code, log = compile_once()
        if code == 0:
            print('build passes after %d rounds; %d files left out' % (rounds, len(entries)))
            return 0
        found, fatal = {}, []
        for line in log.splitlines():
            m = KOTLIN_ERROR.match(line) or JAVA_ERROR.match(line)
            if m:
                path = m.group(1)
                if not path.startswith(STAGED):
                    continue
                rel = path[len(STAGED):]
                src = os.path.join('src', 'main', 'java', rel)
                if src in declared and src not in entries:
                    found.setdefault(src, m.group(4).strip()[:160])
                elif src not in declared:
                    fatal.append(line)
                continue
            m = SUPERTYPES.match(line)
            if m:
                src = class_file(m.group(1), declared)
                if src and src not in entries:
                    found.setdefault(src, 'a supertype of %s does not resolve' % m.group(1))
        if fatal:
            sys.stderr.write('errors outside the first-commit sources (fix these, they cannot be left out):\n')
            sys.stderr.write('\n'.join(sorted(set(fatal))[:200]) + '\n')
            return 1
        if not found:
            sys.stderr.write(log[-6000:])
            sys.stderr.write('\nthe build fails without an error in a source file\n')
            return 1
        print('round %d: %d more files left out' % (rounds, len(found)), flush=True)
        entries.update(found)


if __name__ == '__main__':
    sys.exit(main())
